#!/usr/bin/env bash
# Puts the classes of each AAR in $1 into the classes folder $2, and keeps each AAR's res/ for aapt.
set -euo pipefail
aars=$1; out=$2
mkdir -p "$out" "$aars/res"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  tmp=$(mktemp)
  if unzip -p "$aar" classes.jar > "$tmp" 2>/dev/null && [ -s "$tmp" ]; then
    unzip -qo "$tmp" -x 'META-INF/*' -d "$out"
    # Kotlin finds a library's top-level functions (e.g. Room's getColumnIndexOrThrow) through its module file.
    unzip -qo "$tmp" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
  fi
  rm -f "$tmp"
  rm -rf "$aars/res/$name"
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    mkdir -p "$aars/res/$name"
    unzip -qo "$aar" 'res/*' -d "$aars/res/$name"
  fi
done
