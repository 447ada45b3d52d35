#!/usr/bin/env bash
# Makes R.java for com.garlano.itunerlib and the resource package with Debian's aapt, and tells
# Robolectric where the manifest and resources are (com/android/tools/test_config.properties).
# Arguments after the first three name AARs (file name without .aar) whose res/ joins ours, each
# as NAME:PACKAGE so that aapt writes an R for that package too.
set -euo pipefail
base=$1; target=$2; framework=$3; shift 3
gen="$target/generated-sources/r"; cfg="$target/test-classes/com/android/tools"
mkdir -p "$gen" "$cfg"
extra=(); packages=()
for lib in "$@"; do
  res="$target/aars/res/${lib%%:*}/res"
  # Debian's framework-res (API 29) has no android:lStar (androidx.core 1.10+ uses it): drop it here;
  # Debian's aapt reads <item type="id"> but not the short <id> tag.
  { grep -rlE 'name="android:lStar"|<id name=' "$res" || true; } |
    xargs -r sed -i -e '/name="android:lStar"/d' -e 's#<id name=#<item type="id" name=#'
  extra+=(-S "$res"); packages+=("${lib#*:}")
done
[ ${#packages[@]} -gt 0 ] && extra+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${extra[@]}" -I "$framework" -F "$target/resources.ap_" \
  --custom-package com.garlano.itunerlib
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garlano.itunerlib
PROPS
