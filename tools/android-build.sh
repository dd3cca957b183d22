#!/bin/bash
# The part of an Android build that Maven lacks, run at generate-sources: the AARs' classes are
# put on the class path, the resources (the app's and the AARs') are linked by Debian's aapt2 so
# that each app resource gets the id that src/main/java/gov/fenrodor/ppms/R.java gives it, the
# libraries get their R classes, and Robolectric is told where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
BT=/usr/lib/android-sdk/build-tools/debian
FW=/usr/share/android-framework-res/framework-res.apk

if [ ! -x $BT/aapt2 ] || [ ! -f $FW ] || ! command -v unzip >/dev/null; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -q && $SUDO apt-get install -y -q aapt android-framework-res unzip
fi

rm -rf $T/aar $T/res-flat $T/generated-sources/r
mkdir -p $T/aar $T/res-flat $T/generated-sources/r $T/classes $T/test-classes $T/assets
packages=
overlays=()

# Classes of each AAR (with META-INF, which Kotlin reads) on the main or the test class path.
unpack() {
  local aar=$1 out=$2 d=$T/aar/$(basename "$1" .aar)
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  return 0
}
for aar in $T/aars/main/*.aar; do
  unpack "$aar" $T/classes
  d=$T/aar/$(basename "$aar" .aar)
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$d/res" ]; then
    # Folders for API 30 and newer name framework resources that API 29's framework lacks.
    find "$d/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    $BT/aapt2 compile --dir "$d/res" -o $T/res-flat/$(basename "$aar" .aar).zip
    overlays+=(-R $T/res-flat/$(basename "$aar" .aar).zip)
  fi
done
for aar in $T/aars/test/*.aar; do
  [ -f $T/aars/main/$(basename "$aar") ] || unpack "$aar" $T/test-classes
done

# Each field of R.java becomes a stable id; styles are named with dots in resources.
awk '/public static final class/ { type = $5 }
     /public static final int/ { name = $5; if (type == "style") gsub(/_/, ".", name)
                                  sub(/;/, "", $7); print "gov.fenrodor.ppms:" type "/" name " = " $7 }' \
  src/main/java/gov/fenrodor/ppms/R.java > $T/stable-ids.txt

$BT/aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
# API 29's framework has no enableOnBackInvokedCallback (API 33): the linked copy goes without it,
# and <queries> (API 30) is only warned of.
sed 's/ android:enableOnBackInvokedCallback="true"//' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
$BT/aapt2 link -o $T/resources.ap_ -I $FW --manifest $T/AndroidManifest.xml \
  --stable-ids $T/stable-ids.txt --warn-manifest-validation --auto-add-overlay "${overlays[@]}" -R $T/res-flat/app.zip \
  --java $T/generated-sources/r --custom-package ppms.linked
# R.java in the sources is the app's R. Each library's R is a shell whose nested classes extend
# those of the one linked R, where the JVM finds their fields.
sed -i 's/public static final class/public static class/' $T/generated-sources/r/ppms/linked/R.java
types=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' $T/generated-sources/r/ppms/linked/R.java)
for p in ${packages//:/ }; do
  mkdir -p $T/generated-sources/r/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends ppms.linked.R.$t {}"; done
    echo "}"; } > $T/generated-sources/r/${p//.//}/R.java
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=gov.fenrodor.ppms
EOF
