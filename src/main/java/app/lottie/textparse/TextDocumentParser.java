/*
 * Reads one JSON object of text properties into a yp_2 value. It consumes everything from
 * beginObject to endObject, leaving the reader just after the object. Each recognised key fills a
 * local variable, and the defaults below are kept for keys that are absent. Only the box size and
 * the start position are multiplied by the scale argument; the font size, line height and stroke
 * width pass through unscaled.
 */
package app.lottie.textparse;

import android.graphics.PointF;
import android.util.JsonReader;

import com.bytedance.adsdk.lottie.v.yp_2;

import java.io.IOException;

/**
 * Parses a Lottie text document object ("t", "f", "s", "j", "ps", "sz", ...) into {@link yp_2}.
 */
public class TextDocumentParser implements ValueParser {
    /**
     * The parser keeps no fields and its constructor is private, so this one instance is shared by
     * all callers.
     */
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();

    private TextDocumentParser() {
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return parseText(reader, scale);
    }

    public yp_2 parseText(JsonReader reader, float scale) throws IOException {
        String text = null;
        String fontName = null;
        PointF boxSize = null;
        float fontSize = 0f;
        // Defaults for missing keys: centred justification, stroke drawn over the fill, zero for
        // the numbers and colours, and null for the text, the font name, the box and the position.
        yp_2.dk justify = yp_2.dk.CENTER;
        int tracking = 0;
        float lineHeight = 0f;
        float baselineOffset = 0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0f;
        boolean strokeOverFill = true;
        PointF startPoint = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String firstChar = reader.nextName();
            switch (firstChar) {
                case "t":
                    text = reader.nextString();
                    break;
                case "s":
                    fontSize = (float) reader.nextDouble();
                    break;
                case "f":
                    fontName = reader.nextString();
                    break;
                case "j":
                    int justify_int = reader.nextInt();
                    // An index from 0 up to CENTER's ordinal selects that constant. Anything else,
                    // such as -1 or a value past CENTER, becomes CENTER, so no constant declared
                    // after CENTER can be chosen.
                    justify = yp_2.dk.values()[justify_int > yp_2.dk.CENTER.ordinal() || justify_int < 0 ? yp_2.dk.CENTER.ordinal() : justify_int];
                    break;
                case "tr":
                    //跟踪器
                    tracking = reader.nextInt();
                    break;
                case "lh":
                    lineHeight = (float) reader.nextDouble();
                    break;
                case "ls":
                    baselineOffset = (float) reader.nextDouble();
                    break;
                case "fc":
                    fillColor = ColorParser.parseColor(reader);
                    break;
                case "sc":
                    //描边颜色
                    strokeColor = ColorParser.parseColor(reader);
                    break;
                case "sw":
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case "sz":
                    reader.beginArray();
                    // Two numbers are read in order as x and y, each multiplied by scale: [100,
                    // 40] with scale 2 gives (200, 80). A third element makes endArray throw.
                    boxSize = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                case "ps":
                    reader.beginArray();
                    // Uses the same two-number, scaled layout as "sz".
                    startPoint = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                case "of":
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // Unknown keys are skipped whole, including any nested object or array, which
                    // keeps the reader aligned on the next name.
                    reader.skipValue();
            }
        }
        reader.endObject();

        yp_2 ypAValue = new yp_2(text, fontName, fontSize, justify, tracking, lineHeight,
                baselineOffset, fillColor, strokeColor, strokeWidth, strokeOverFill, startPoint, boxSize);
        return ypAValue;
    }
}
