#!/bin/sh
# Build step run by Maven: unpacks the AARs that Maven copied (classes onto the class path), writes
# BuildConfig for the flavour ($1), links all resources with aapt into R classes and target/app.ap_,
# and tells Robolectric where the manifest and resources are.
set -e
T=target; S=""; P="com.xes.lib.framework:com.alex.lib"
rm -rf $T/aar $T/gen; mkdir -p $T/aar $T/gen/com/alex/app/subway $T/classes $T/test-classes/com/android/tools
for a in $T/dependency/*.aar; do
  d=$T/aar/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  if [ -d $d/res ]; then
    S="$S -S $d/res"; find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
echo "package com.alex.app.subway; public final class BuildConfig { public static final String FLAVOR = \"$1\"; }" \
  > $T/gen/com/alex/app/subway/BuildConfig.java
aapt p -f -m -J $T/gen -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay --extra-packages $P \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/gen -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
