/*
 * Process-wide holder for one CallbackListener, created eagerly; setListener replaces any earlier
 * listener, clear drops it, and each dispatch method forwards its call only while one is set.
 */
package app.speech;

public class CallbackDispatcher {
    private static final CallbackDispatcher instance = new CallbackDispatcher();

    private CallbackListener listener;

    private CallbackDispatcher(){}

    public static CallbackDispatcher getInstance(){
        return instance;
    }

    public void setListener(CallbackListener listener){
        this.listener = listener;
    }

    public void dispatchLoad(int time){
        // Reading the field into a local means the null check and the call use the same listener
        // even if clear() runs in between.
        CallbackListener listener = this.listener;
        if(listener != null){
            listener.onLoad(time);
        }
    }

    public void dispatchRetry(int time){
        CallbackListener listener = this.listener;
        if(listener != null){
            listener.onRetry(time);
        }
    }

    public void dispatchCancel(){
        CallbackListener listener = this.listener;
        if(listener != null){
            listener.onCancel();
        }
    }

    public void clear(){
        listener = null;
    }
}
