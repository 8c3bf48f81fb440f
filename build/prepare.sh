#!/usr/bin/env bash
# Prepares the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks every AAR that copy-dependencies put in target/aars (classes into target/classes,
#     test AARs into target/test-classes) and mends the few AAR resources that aapt v1 rejects;
#  2. compiles src/main/res and the AARs' res with Debian's aapt v1 into R classes and resources.ap_;
#  3. gathers the sources listed in build/include/*.txt (files or folders of src/main/java and stubs/;
#     a line "-path" leaves a file or folder out again) into target/build-src, the only source root,
#     so that a file that is not listed stays out of the build.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/aapt

unpack() { # $1 = aar, $2 = classes folder
  local a=$1 n d; n=$(basename "$a" .aar); d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; }; done
  return 0
}
for a in $T/aars/*.aar; do [ -f "$a" ] && unpack "$a" $T/classes; done
for a in $T/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done

# The source root: only the listed files.
rm -rf $T/build-src; mkdir -p $T/build-src
BUILD_SRC=$T/build-src python3 - <<'PY'
import os, glob, sys
roots = ("src/main/java/", "stubs/")
keep, drop = [], []
for lst in sorted(glob.glob("build/include/*.txt")):
    for line in open(lst, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        (drop if line.startswith("-") else keep).append((line.lstrip("-").strip().rstrip("/"), lst))
def expand(p):
    if os.path.isdir(p):
        for d, _, fs in os.walk(p):
            for f in fs:
                if f.endswith((".java", ".kt")) and f.count(".") == 1:
                    yield os.path.join(d, f)
    elif os.path.isfile(p):
        yield p
    else:
        sys.exit(f"build/prepare.sh: {p} (listed in build) does not exist")
dropped = set(f for p, _ in drop for f in expand(p))
dest = {}
for p, lst in keep:
    for f in expand(p):
        if f in dropped:
            continue
        root = next((r for r in roots if f.startswith(r)), None)
        if root is None:
            sys.exit(f"build/prepare.sh: {f} is outside src/main/java and stubs/")
        rel = f[len(root):]
        if rel in dest and dest[rel] != f:
            sys.exit(f"build/prepare.sh: {f} and {dest[rel]} are the same class")
        dest[rel] = f
for rel, f in dest.items():
    out = os.path.join(os.environ["BUILD_SRC"], rel)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    os.symlink(os.path.abspath(f), out)
print(f"build: {len(dest)} source files")
PY

# The OAID SDK's native library stand-in, on the tests' java.library.path.
mkdir -p $T/native && gcc -shared -fPIC -o $T/native/libmsaoaidsec.so stubs/native/msaoaidsec.c

# Resources -> R classes (one per package) and target/aapt/resources.ap_.
pkgs="com.smart.system.infostream com.smart.sdk.weathere com.smart.system.advertisement com.smart.system.commonlib
 com.smart.system.uikit com.kwad.sdk com.qq.e com.ssui.appupgrade.sdk com.bytedance.pangrowthsdk com.baidu.location"
args=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs $p"
  fi
done
extra=$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" --auto-add-overlay \
  -I $FW -J $T/build-src --extra-packages "$extra" --output-text-symbols $T/aapt -F $T/aapt/resources.ap_
