/*
 * Reads a UTF-8 string stored at the very end of a file, just before a fixed 8-byte marker.
 * Reading backwards from the end, the layout is the marker, then a 2-byte little-endian length,
 * then that many comment bytes. The result is "" when the marker is absent or the length is zero
 * or negative. The result is null when any exception is raised, because every exception is caught
 * and printed.
 */
package app.apk.channel;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkChannelReader {

    /**
     * The eight bytes that must end the file; matchesMagic compares them one by one.
     */
    static final byte[] MAGIC = {108, 116, 108, 111, 118, 101, 122, 104};

    public static String readZipComment(File file) {
        String comment = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            long fileLen = raf.length();
            byte[] magicData = new byte[MAGIC.length];
            // A file shorter than the marker makes this offset negative, so seek throws an
            // IOException and the method returns null through the catch below.
            raf.seek(fileLen - MAGIC.length);
            raf.readFully(magicData);
            if (!matchesMagic(magicData)) { // 文件末尾不存在MAGIC
                return "";
            }

            //ZIP Comment 后两位字节记述 ZIP Comment 长度信息, 读取该2字节值
            raf.seek(fileLen - MAGIC.length - 2);
            // For a 1000-byte file, the marker fills bytes 992–999 and the length fills 990–991; a
            // length of 20 then places the comment at bytes 970–989.
            int commentLen = readLittleEndianShort(raf);
            // The length is read as a signed short, so a stored value above 32767 comes back
            // negative and falls into the empty-string branch.
            if (commentLen > 0) {
                raf.seek(fileLen - MAGIC.length - 2 - commentLen);
                byte[] commentData = new byte[commentLen];
                raf.readFully(commentData);
                comment = new String(commentData, "UTF-8");
            } else {
                comment = "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return comment;
    }

    private static short readLittleEndianShort(DataInput rami) throws IOException {
        byte[] shortData = new byte[2];
        rami.readFully(shortData);
        // The low byte comes first: the bytes 0x14 0x00 give 20.
        return ByteBuffer.wrap(shortData).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    private static boolean matchesMagic(byte[] buffer) {
        if (buffer.length != MAGIC.length) {
            return false;
        }
        for (int offset = 0; offset < MAGIC.length; offset++) {
            if (buffer[offset] != MAGIC[offset]) {
                return false;
            }
        }
        return true;
    }
}
