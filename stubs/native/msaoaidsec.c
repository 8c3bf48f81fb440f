/* Stand-in for the MSA OAID SDK's native library (libmsaoaidsec.so), which OAIdUtils.loadNativeLib loads on
 * supported devices. The OAID stand-in (com.bun.miitmdid) answers "not supported" and needs no native code, so the
 * library only has to load. build/prepare.sh compiles it into target/native for the tests and the starter. */
void msaoaidsec_stand_in(void) {
}
