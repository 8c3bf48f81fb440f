package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** App start (huawei package): the channel is read from the installed APK's trailing comment. */
@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final byte[] MAGIC = "ltlovezh".getBytes(StandardCharsets.US_ASCII);

    private void install(Application app, String pkg, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void readsChannelWrittenAfterZipComment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] channel = "huawei_hms".getBytes(StandardCharsets.UTF_8);
        File apk = tmp.newFile("signed.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[64]);
            out.write(channel);
            out.write(channel.length & 0xff);
            out.write((channel.length >> 8) & 0xff);
            out.write(MAGIC);
        }
        install(app, "test.channel.pkg", apk);

        assertEquals("huawei_hms", ChannelReader.read(app, "test.channel.pkg").getChannel());
    }

    @Test
    public void apkWithoutChannelGivesEmptyAndMissingPackageGivesNull() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = tmp.newFile("plain.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[64]);
        }
        install(app, "test.plain.pkg", apk);

        assertEquals("", ChannelReader.read(app, "test.plain.pkg").getChannel());
        assertNull(ChannelReader.read(app, "no.such.pkg").getChannel());
    }
}
