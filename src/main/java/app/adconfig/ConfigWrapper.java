/*
 * Exposes an m0_2 found by AdConfigManager as an n0_2.pgla, forwarding each of the three interface
 * calls, and any result, unchanged to it; the package-private constructor keeps creation inside
 * app.adconfig.
 */
package app.adconfig;

import java.util.Map;

import ms.bz.bd.c.Pgl.m0_2;
import ms.bz.bd.c.Pgl.n0_2;

public final class ConfigWrapper implements n0_2.pgla {
    private final n0_2.pgla delegate;

    ConfigWrapper(final m0_2 source) {
        this.delegate = source;
    }

    @Override
    public Map<String, String> a(String name, byte[] data) {
        return delegate.a(name, data);
    }

    @Override
    public void b(String value) {
        delegate.b(value);
    }

    @Override
    public void c(String value) {
        delegate.c(value);
    }
}
