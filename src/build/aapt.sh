#!/usr/bin/env bash
# Run by Maven in generate-sources, after target/aars.txt lists the AARs. Unpacks each AAR, puts
# its classes in target/classes, where the compilers and Surefire see them, and links the app's
# resources with the AARs' by Debian's aapt: R.java for the app and for each library with
# resources, and target/resources.ap_, which Robolectric loads.
set -eo pipefail
rm -rf target/aars
mkdir -p target/aars target/classes target/generated-sources/r
res=(-S src/main/res)
packages=
IFS=: read -ra aars <<< "$(< target/aars.txt)"
for i in "${!aars[@]}"; do
  # Numbered folders: two AARs share the name runtime-1.1.1.aar.
  dir=target/aars/$i
  unzip -qo "${aars[$i]}" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J target/generated-sources/r -F target/resources.ap_
