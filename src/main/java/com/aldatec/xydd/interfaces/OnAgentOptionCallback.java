/*
 * Callbacks for an agent list item at a given position, one per destination: sub-agent info,
 * benefit change, benefit info, account ban, or onSkipToSubPlayWith.
 */
package com.aldatec.xydd.interfaces;

public interface OnAgentOptionCallback {
    void onSkipToSubAgentDetail(int position); //跳转到代理信息

    void onSkipToModifyBenefit(int position); //跳转到修改分成

    void onSkipToBenefitInfo(int position); //跳转到分成信息

    void onSkipToForbiddenAccount(int position); //跳转到封禁账号

    void onSkipToSubPlayWith(int position);
}
