#!/usr/bin/env bash
# Compiles the library's resources into target/resources.ap_ with Debian's aapt, each under the id that R.java gives it.
# Usage: aapt.sh ANDROID_ALL_JAR AAR...  (run from the project's folder; the AARs' res/ folders compile with ours)
set -euo pipefail
framework=$1; shift
pub=target/public-res/values
mkdir -p "$pub"
# One <public> line for each field of each inner class of R but styleable: R.java stays the one source of the ids.
awk 'BEGIN { print "<resources>" }
  /static final class/ { type = $5 }
  type != "styleable" && /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
    id = $7; sub(/;/, "", id)
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $5, id
  }
  END { print "</resources>" }' src/main/java/com/instabug/library/R.java > "$pub/public.xml"
res=(-S target/public-res -S src/main/res)
for aar in "$@"; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q "$aar" 'res/*' -d "$dir"
  res+=(-S "$dir/res")
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" -F target/resources.ap_
