#!/bin/bash
# Unpacks each AAR's classes (runtime ones into target/classes, test-only ones into
# target/test-classes) and compiles the app's resources with theirs: aapt writes R and
# target/app-res.apk, which Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-res $T/generated-sources/r
res_args=()
packages=()
for dir in aars aars-test; do
    out=$T/classes
    [ $dir = aars-test ] && out=$T/test-classes
    for aar in $T/$dir/*.aar; do
        [ -e "$aar" ] || continue
        [ $dir = aars-test ] && [ -e "$T/aars/$(basename "$aar")" ] && continue
        name=$(basename "$aar" .aar)
        work=$T/aar-res/$name
        rm -rf "$work" && mkdir -p "$work"
        unzip -q -o "$aar" -d "$work"
        for jar in "$work"/classes.jar "$work"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d $out
        done
        if [ $dir = aars ] && [ -d "$work/res" ]; then
            res_args+=(-S "$work/res")
        fi
        if [ $dir = aars ] && [ -s "$work/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${res_args[@]}" -A src/main/assets -J $T/generated-sources/r \
    --extra-packages "$extra" -F $T/app-res.apk
