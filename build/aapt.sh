#!/usr/bin/env bash
# Compiles the app's and each AAR's res/ with aapt2 and links them against Debian's framework-res.apk:
# R.java for the app and every library package, the resources apk and the test_config.properties Robolectric loads.
set -euo pipefail
root=$1
aars=$2
out=$3
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aapt" "$out/generated-sources/r"
mkdir -p "$out/aapt/flat" "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
packages=com.pelnotix.libmediacomponent
overlays=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/aapt/flat/$name.zip"
    overlays+=(-R "$out/aapt/flat/$name.zip")
  fi
  # androidx.cardview's R is first-commit code; build/stable-ids.txt keeps its ids.
  if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then
    packages="$packages:$pkg"
  fi
done
aapt2 compile --dir "$root/src/main/res" -o "$out/aapt/flat/app.zip"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$root/build/stable-ids.txt" --extra-packages "$packages" \
  --java "$out/generated-sources/r" -o "$out/aapt/resources.ap_" \
  "${overlays[@]}" -R "$out/aapt/flat/app.zip"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/aapt/resources.ap_
android_custom_package=com.eltemex.aCamdots
PROPS
