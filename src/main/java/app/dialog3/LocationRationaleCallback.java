package app.dialog3;

/**
 * 后台定位引导弹窗的回调: onConfirm 用户同意去申请后台定位权限, onCancel 用户拒绝.
 */
public interface LocationRationaleCallback extends GuideCallback {
}
