#!/usr/bin/env bash
# Puts the classes of every unpacked AAR on the class path (target/classes), links the app's
# resources with the AARs' through Debian's aapt (R.java and the resource APK), and writes the
# config Robolectric reads to find the app. Called by the pom in generate-sources.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
pkgs=()
for file in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$file" .aar)"
    [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
for aar in "$target"/aars/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then
        res+=(-S "${aar}res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I "$fw" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    ${extra:+--extra-packages "$extra"}
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.brileto.www
CONF
