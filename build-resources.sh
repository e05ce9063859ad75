#!/usr/bin/env bash
# Run by Maven in generate-sources. Puts the classes of every AAR that copy-dependencies left in
# target/aar on the class path (main-scope ones in target/classes, test-only ones in
# target/test-classes) and makes R and target/resources.apk with aapt from src/main/res, the
# assets and the main AARs' resources.
set -euo pipefail
t=target
rm -rf $t/aar/x
mkdir -p $t/aar/x $t/classes $t/test-classes $t/generated-sources/r
res=()
pkgs=()
for aar in $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    x=$t/aar/x/$name
    unzip -qo "$aar" -d "$x"
    if [ ! -e "$t/aar/main/$name.aar" ]; then
        unzip -qo "$x/classes.jar" -d $t/test-classes
        continue
    fi
    unzip -qo "$x/classes.jar" -d $t/classes
    if [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then
        res+=(-S "$x/res")
    fi
    if [ -s "$x/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
    -J $t/generated-sources/r -F $t/resources.apk
