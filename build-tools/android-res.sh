#!/usr/bin/env bash
# Unpacks the AAR dependencies, links the app's and the libraries' resources with Debian's aapt
# into R classes and target/resources.ap_, and writes Robolectric's test_config.properties.
# Run by Maven in generate-sources, after maven-dependency-plugin wrote target/aar-*.path.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
rm -rf $T/aar && mkdir -p $T/aar
IFS=: read -r -a MAIN <<< "$(cat $T/aar-main.path)"
IFS=: read -r -a TEST <<< "$(cat $T/aar-test.path)"
unpack_classes() { # aar dest
  local tmp=$T/aar/tmp; rm -rf $tmp; mkdir -p $tmp
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d $tmp 2>/dev/null || true
  for j in $tmp/classes.jar $tmp/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$2" 2>/dev/null || true
  done
  rm -rf $tmp
}
n=0; RES_ARGS=(); PKGS=()
for aar in "${MAIN[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n + 1)); d=$T/aar/$(printf %03d $n)-$(basename "$aar" .aar)
  mkdir -p "$d"
  unpack_classes "$aar" $T/classes
  unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 build-tools/fixres.py "$d/res"
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "${TEST[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat $T/aar-main.path):" in *":$aar:"*) continue;; esac
  unpack_classes "$aar" $T/test-classes
done
aapt package -f -x -M build-tools/lstar-stub/AndroidManifest.xml -S build-tools/lstar-stub/res -F $T/lstar-stub.apk
rm -rf $T/generated-sources/r/* $T/resources.ap_
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I $FW -I $T/lstar-stub.apk --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | grep -v -e 'entry index' -e 'has no default translation' || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }
javac -nowarn -encoding UTF-8 -source 8 -target 8 -d $T/classes $(find $T/generated-sources/r -name R.java) 2>&1 | grep -v -e '^warning' -e '^Note' -e '^[0-9]* warning' || true
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.talletix.thermaleffect
EOT
