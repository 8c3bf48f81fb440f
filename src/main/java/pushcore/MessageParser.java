package pushcore;

import android.content.Intent;

/**
 * 从通知点击的 Intent 中取出推送消息，取不到时返回 null。
 */
public interface MessageParser {
    ParsedMessage parseMsgFromIntent(Intent intent);
}
