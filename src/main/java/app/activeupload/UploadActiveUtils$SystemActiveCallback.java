package app.activeupload;

import androidx.annotation.Nullable;

import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;

import behavior.ActiveResult;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.DateUtils;

import java.util.Date;

class UploadActiveUtils$SystemActiveCallback extends CallbackRunnable<ActiveResult> {
    final UploadActiveUtils uploadActiveUtils;
    
    UploadActiveUtils$SystemActiveCallback(UploadActiveUtils uploadActiveUtils) {
        this.uploadActiveUtils = uploadActiveUtils;
    }
    
    @Override
    public void call(@Nullable ActiveResult result) {
        String curReqDateStr = DateUtils.dateParser.get().format(new Date());
        // Failure is persisted as 0, so the next uploadSystemActive call retries, while success
        // (1) stops further uploads. The date is written synchronously whatever the result.
        uploadActiveUtils.saveActiveStatus("upload_system_active", result.success ? 1 : 0, true);
        PreferenceHelper.putStringSync("upload_system_active_date", curReqDateStr);
        UploadActiveUtils.reportActiveResult("upload_system_active", 0, result, curReqDateStr);
        UploadActiveUtils.postDebugMessage("[系统激活]回传" + (result.success ? "成功" : "失败"));
        DebugLogUtil.b(UploadActiveUtils.TAG, "uploadSystemActiveCurDay req result:" + result + ", activeDateStr:" + curReqDateStr);
    }
}
