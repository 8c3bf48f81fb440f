/*
 * Gson target for the push custom JSON; when the JSON has no reason key, reason keeps its default
 * of 1.
 */
package push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushPayload {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("deeplink")
    public String deeplink;

    @Expose
    @SerializedName("reason")
    public String reason = "1";
}
