// Stand-in for Bytedance security (ms.bz.bd.c.Pgl, obfuscated): a plain local substitute for the closed SDK, no network, no revenue.
package ms.bz.bd.c.Pgl;

public class n0_2 {
}
