// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

/** The details that come with a reward. */
public class RewardBundleModel {
    private boolean serverSideVerify;
    private Integer rewardReason;
    private Integer serverErrorCode;
    private String serverErrorMsg;
    private String extraInfo;
    private String transId;

    public void setServerSideVerify(boolean serverSideVerify) {
        this.serverSideVerify = serverSideVerify;
    }

    public void setRewardReason(Integer rewardReason) {
        this.rewardReason = rewardReason;
    }

    public void setServerErrorCode(Integer serverErrorCode) {
        this.serverErrorCode = serverErrorCode;
    }

    public void setServerErrorMsg(String serverErrorMsg) {
        this.serverErrorMsg = serverErrorMsg;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    @Override
    public String toString() {
        return "RewardBundleModel{verify=" + serverSideVerify + ", reason=" + rewardReason + ", code=" + serverErrorCode
                + ", msg=" + serverErrorMsg + ", extra=" + extraInfo + ", transId=" + transId + "}";
    }
}
