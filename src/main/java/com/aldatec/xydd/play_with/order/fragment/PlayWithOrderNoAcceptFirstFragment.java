package com.aldatec.xydd.play_with.order.fragment;

/**
 * 待接单: the state-1 orders that are not yet overdue. The list, paging and detail are those of
 * PlayWithOrderNoAcceptFragment, which asks for the overdue ones.
 */
public class PlayWithOrderNoAcceptFirstFragment extends PlayWithOrderNoAcceptFragment {

    public PlayWithOrderNoAcceptFirstFragment() {
        overdueNotAcceptedOrder = 0;
    }
}
