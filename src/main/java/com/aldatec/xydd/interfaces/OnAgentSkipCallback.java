/*
 * Callbacks for an agent list position: open its details, its benefit info, or its freeze action.
 */
package com.aldatec.xydd.interfaces;

public interface OnAgentSkipCallback {
    void onSkipToAgentDetail(int position);

    void onSkipToAgentBenefitInfo(int position);

    void onSkipToAgentFreeze(int position);
}
