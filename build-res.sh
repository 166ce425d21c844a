#!/usr/bin/env bash
# Puts the classes of each AAR into target/classes and makes R (and resources.ap_) with Debian's aapt.
set -eu
aars=target/aar; mkdir -p target/classes target/generated-sources/r "$aars/x"
res=(); extra=()
for aar in "$aars"/*.aar; do
  d="$aars/x/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d target/classes -x 'META-INF/*' || [ $? -eq 11 ]
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
pkgs=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ ${pkgs:+--extra-packages "$pkgs"}
