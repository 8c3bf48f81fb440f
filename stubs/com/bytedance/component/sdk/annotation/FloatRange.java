// Stand-in for Bytedance misc (applog, component, dk): a plain local substitute for the closed SDK, no network, no revenue.
package com.bytedance.component.sdk.annotation;

public class FloatRange {
}
