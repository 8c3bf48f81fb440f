// Stand-in for the Pangle security SDK (ms.bz.bd.c.Pgl, obfuscated names kept as the code names them):
// a plain local substitute, no network.
package ms.bz.bd.c.Pgl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The security client of one code id; keeps the values reported to it. */
public class m0_2 implements n0_2.pgla {
    private final String codeId;
    private final pblu config;
    private final List<String> reported = new ArrayList<>();
    private String lastScene;

    m0_2(String codeId, pblu config) {
        this.codeId = codeId;
        this.config = config;
    }

    /** The headers that sign a request; the stand-in signs nothing. */
    @Override
    public Map<String, String> a(String name, byte[] data) {
        return Collections.emptyMap();
    }

    /** Reports a value. */
    @Override
    public void b(String value) {
        reported.add(value);
    }

    /** Sets the current scene. */
    @Override
    public void c(String value) {
        lastScene = value;
    }
}
