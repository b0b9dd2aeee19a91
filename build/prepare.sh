#!/bin/bash
# Build step run by Maven (generate-sources): lays out what javac, kotlinc and Robolectric need.
#  1. the sources to compile: src/main/java less the files named in build/excluded-sources.txt;
#  2. each AAR's classes.jar (and libs/*.jar) unzipped into target/classes;
#  3. R.java for the app and each library, and the resource package (with src/main/assets), made by Debian's aapt;
#  4. com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/sources $T/aar $T/generated-sources/r
mkdir -p $T/sources $T/aar $T/generated-sources/r $T/classes/com/android/tools

# 1. sources
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
grep -v '^\s*\(#\|$\)' build/excluded-sources.txt | sed 's/\s*#.*//' | sort -u > $T/excluded.txt || true
comm -23 $T/all-sources.txt $T/excluded.txt > $T/included.txt
(cd src/main/java && tar cf - -T ../../../$T/included.txt) | tar xf - -C $T/sources

# 2. and 3. AARs
extra=""
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes 
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes ; done
  if [ -d "$d/res" ]; then
    # aapt 1 reads neither the <id name=.../> shorthand nor a format on an android: attribute
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="(android:[^"]*)"\s*/>|<attr name="\1"/>|g' {} +
    resdirs+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    extra="$extra:$pkg"
  fi
done
# aapt 1 needs every @+id that the libraries use declared before a file uses it
mkdir -p $T/aar/ids/values
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar/*/res 2>/dev/null | sed 's|@+id/||' | sort -u | sed 's|.*|<item type="id" name="&"/>|'
  echo '</resources>'; } > $T/aar/ids/values/ids.xml
# R classes that the code imports from other packages of the app
extra="$extra:app:res:app.resources:com.belrito.theme1"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -J $T/generated-sources/r -F $T/resources.ap_ -A src/main/assets -S src/main/res "${resdirs[@]}" -S $T/aar/ids \
  --extra-packages "${extra#:}"

# 4. Robolectric's view of the app
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=target/resources.ap_
android_custom_package=com.belrito
PROPS
