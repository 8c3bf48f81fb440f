package app.activeupload;

import android.util.Log;

import androidx.annotation.Nullable;

import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;

import behavior.ActiveResult;

import com.smart.app.jijia.weather.utils.DateUtils;

import java.util.Date;

class UploadActiveUtils$CustomActiveCallback extends CallbackRunnable<ActiveResult> {
        final UploadActiveUtils uploadActiveUtils;
        final int customType;

        UploadActiveUtils$CustomActiveCallback(UploadActiveUtils uploadActiveUtils, int customType) {
            this.uploadActiveUtils = uploadActiveUtils;
            this.customType = customType;
        }

        @Override
        public void call(@Nullable ActiveResult result) {
            String curReqDateStr = DateUtils.dateParser.get().format(new Date());
            // Failure is persisted as -1, which startCustomActiveUpload treats as final. The date
            // is stored even on failure, and the next-day check measures its day difference from
            // it.
            uploadActiveUtils.saveActiveStatus("upload_active", result.success ? 1 : -1, true);
            PreferenceHelper.putStringSync("upload_active_date", curReqDateStr);
            UploadActiveUtils.reportActiveResult("upload_custom_active", customType, result, curReqDateStr);
            UploadActiveUtils.postDebugMessage("[自定义激活]回传" + (result.success ? "成功" : "失败"));
            Log.d(UploadActiveUtils.TAG, "uploadCustomActiveCurDay req result:" + result + ", activeDateStr:" + curReqDateStr);
        }
    }
