#!/usr/bin/env bash
# Unpacks the AARs' classes and links the app's and the AARs' resources with Debian's aapt: R (and R2 for ButterKnife) for the
# app's own packages and the libraries, and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
GEN=$T/generated-sources/r
rm -rf "$GEN" && mkdir -p "$GEN" $T/test-classes/com/android/tools
# Maven puts no AAR on a class path: their classes (androidx.test:monitor's for the tests) are unpacked
mkdir -p $T/classes $T/test-classes
for a in $T/aar/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] && continue
  JETIFY=1
  unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" || true
  case "$d" in */androidx.test_monitor) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'; done
done
[ -z "${JETIFY:-}" ] || python3 build/jetify.py $T/classes
RES=() PKGS=com.jallanix.common:com.jallanix.login:com.jallanix.student:com.jallanix.teacher:com.solbeza.tim:com.jallanix.trtcmeetingdemo
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" --extra-packages "$PKGS" -F $T/resources.ap_
for r in $(find "$GEN" -name R.java); do
  sed 's/public final class R {/public final class R2 {/' "$r" > "$(dirname "$r")/R2.java"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.jallanix.ss
EOT
