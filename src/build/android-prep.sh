#!/usr/bin/env bash
# android-prep.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK  (run by antrun at generate-sources)
# For each AAR in target/aars.txt (dependency:build-classpath, dependency order): unzip it to
# target/aar/<group's last part>.<file>/, unzip its classes.jar (+ libs/*.jar) into target/classes
# (first entry of the compile and the test class path), then run aapt once over the app's res/ and
# every AAR's res/: R.java for the app and for each AAR package, and target/resources.apk.
# An apklib (a library's sources and res/) is unpacked the same way: its src/ goes to
# target/apklib-src (a source root), its res/ to aapt; its libs/ stay out (support-v4 is an AAR here).
set -euo pipefail
base=$1 target=$2 framework=$3
aars=$target/aar gen=$target/generated-sources/aapt
apksrc=$target/apklib-src
rm -rf "$aars" "$gen" "$apksrc"; mkdir -p "$aars" "$gen" "$apksrc" "$target/classes"
res=() assets=()
# R packages that the app's own code imports besides its own
pkgs=(com.h.appointment com.lornenex.baselib com.welmebex.mpay.p com.zy.libs com.bigkoo.pickerview
      com.lornenex.gdmap cn.jpush.client.android)
[ -d "$base/src/main/res" ] && res+=(-S "$base/src/main/res")      # first -S wins a clash
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
IFS=: read -r -a list < "$target/aars.txt" || true
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  # lifecycle.runtime-1.1.1 and core.runtime-1.1.1 both exist, hence the group part
  dir=$aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "${aar%.*}")
  mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  if [ "${aar##*.}" = apklib ]; then
    [ -d "$dir/src" ] && cp -r "$dir/src/." "$apksrc/"
    res+=(-S "$dir/res")
    pkgs+=("$(tr '\n' ' ' < "$dir/AndroidManifest.xml" |
              sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')")
    continue
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then   # its code may use <its package>.R: have aapt write that R too
    pkgs+=("$(tr '\n' ' ' < "$dir/AndroidManifest.xml" |
              sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')")
  fi
done
# written for an older API: a private method that API level 29 made a protected one of LinearLayout
ics=$apksrc/com/viewpagerindicator/IcsLinearLayout.java
[ -f "$ics" ] && sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' "$ics"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# aapt rejects the '/' of the router's path actions (/appointment/...): it reads the manifest without those filters,
# then aapt2 links the whole manifest against the package and puts it in resources.apk
mkdir -p "$target/aapt-manifest"
sed -E 's#<intent-filter><action android:name="/[^"]*" />.*</intent-filter>##' "$base/src/main/AndroidManifest.xml" > "$target/aapt-manifest/AndroidManifest.xml"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/aapt-manifest/AndroidManifest.xml" -I "$framework" "${res[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.apk"
aapt2 link --manifest "$base/src/main/AndroidManifest.xml" -I "$framework" -I "$target/resources.apk" -o "$target/manifest.apk"
rm -rf "$target/mf" && mkdir "$target/mf" && (cd "$target/mf" && unzip -q ../manifest.apk AndroidManifest.xml && zip -q ../resources.apk AndroidManifest.xml)
