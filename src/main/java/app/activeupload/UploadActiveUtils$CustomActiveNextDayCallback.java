package app.activeupload;

import androidx.annotation.Nullable;

import app.launch.CallbackRunnable;

import behavior.ActiveResult;

import com.smart.app.jijia.weather.DebugLogUtil;

class UploadActiveUtils$CustomActiveNextDayCallback extends CallbackRunnable<ActiveResult> {
        final UploadActiveUtils uploadActiveUtils;
        final int customType;
        final String reqDate;

        UploadActiveUtils$CustomActiveNextDayCallback(UploadActiveUtils uploadActiveUtils, int customType, String reqDate) {
            this.uploadActiveUtils = uploadActiveUtils;
            this.customType = customType;
            this.reqDate = reqDate;
        }

        @Override
        public void call(@Nullable ActiveResult result) {
            // reqDate is the date at trigger time, not at callback time. Failure persists -1, and
            // the next-day check requires 0, so it is not retried.
            uploadActiveUtils.saveActiveStatus("upload_active_next_day", result.success ? 1 : -1, true);
            UploadActiveUtils.reportActiveResult("upload_custom_active_next_day", customType, result, reqDate);
            UploadActiveUtils.postDebugMessage("[自定义次留]回传" + (result.success ? "成功" : "失败"));
            DebugLogUtil.b(UploadActiveUtils.TAG, "uploadCustomActiveNextDay req result:" + result);
        }
    }
