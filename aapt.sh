# Unpacks the AARs into target/classes; aapt makes R and the resource apk that Robolectric reads.
set -e
cd target
S=() P=()
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p gen test-classes/com/android/tools
M=$PWD/../src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$M" -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${S[@]}" -J gen -F app.apk --extra-packages "$(IFS=:; echo "${P[*]}")"
rm gen/com/telbevia/cs16_cheats/Manifest.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/app.apk" "$M" > test-classes/com/android/tools/test_config.properties
