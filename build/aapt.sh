#!/bin/bash
# Unpacks each AAR (Maven puts none on a class path: its classes.jar goes into the classes folder),
# then generates com.ellenia.lugs.R and each library's R with aapt, and packs the resources that Robolectric loads.
# $1: folder of the AARs, $2: folder for the R sources, $3: the packed resources file, $4: the classes folder
set -e
aars="$1"; gen="$2"; out="$3"; classes="$4"
mkdir -p "$gen" "$classes"
args=(); pkgs=()
for aar in "$aars"/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$classes"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  # an AAR's assets (fonts of the date and time pickers) go into the app's assets, as in an APK
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && args+=(-A "$d/assets")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out" --extra-packages "$extra"
