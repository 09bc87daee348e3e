#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that maven-dependency-plugin copied to target/aars,
# extracts their classes (and the jars inside them) into target/classes, and links the app's resources with
# theirs through Debian's aapt, generating R for the app and for every library package (target/gen).
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/classes $T/gen
mkdir -p $T/aar $T/classes $T/gen $T/tmp $T/test-classes/com/android/tools
res=() pkgs=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # aapt v1 refuses a layout naming @id/x before its @+id/x
    find "$d/res" -name '*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/gen -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.melrivel.guitar\n' "$PWD/$T/resources.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
