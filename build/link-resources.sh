#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes onto the class path), then links the app's
# and the libraries' resources with Debian's aapt: target/resources.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r

unpack() { # unpack AAR $1, its classes into $2
    local d=$T/aar/$(basename "$1" .aar)
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
        # aapt1 rejects <id name="x"/> in values, which some AARs hold
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        fi
        touch "$d/.done"
    fi
    if [ ! -f "$2/.${d##*/}" ]; then
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
        done
        touch "$2/.${d##*/}"
    fi
}

RES=(-S src/main/res)
PKGS=()
for a in $T/aars/*.aar; do
    unpack "$a" $T/classes
    d=$T/aar/$(basename "$a" .aar)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
for a in $T/test-aars/*.aar; do
    [ -f "$a" ] && unpack "$a" $T/test-classes
done

ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${RES[@]}" "${ASSETS[@]}" -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
