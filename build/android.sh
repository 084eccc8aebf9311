#!/usr/bin/env bash
# Unpacks the AARs onto the class path and runs Debian's aapt over the app's and the AARs' resources.
# Called by maven-antrun-plugin in generate-sources: android.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
aars=$out/aars; ex=$out/aar-x; classes=$out/classes; gen=$out/generated-sources/r
mkdir -p "$ex" "$classes" "$gen" "$out/test-classes/com/android/tools"
res_args=(); pkgs=(com.evlavo.toyotaapp2)
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); d=$ex/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" -x 'META-INF/*'; done
    # aapt 1 knows ids only in the <item type="id"> form
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # the Countly SDK's R stays as the first commit gives it (ly/count/android/sdk/R.java)
  [ -n "$pkg" ] && [ "$pkg" != ly.count.android.sdk ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.toyota.mobile
PROPS
