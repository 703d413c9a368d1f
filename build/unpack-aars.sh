#!/bin/bash
# Unpacks the AARs listed in $1/aars.txt: classes into $1/classes, res/ into $1/aar-res/NNN-name/res,
# and writes $1/aar-res/list.txt ("folder package" per library, in class path order).
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-res"
: > "$target/aar-res/list.txt.new"
n=0
tr ':' '\n' < "$target/aars.txt" | while read -r aar; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    name=$(printf '%03d-%s' "$n" "$(basename "$aar" .aar)")
    dir="$target/aar-res/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
        # aapt2 here links against API 29: drop the libraries' resources for API 30 and later.
        find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} + 2>/dev/null || true
        touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -q -o "$jar" -d "$target/classes"
        fi
    done
    rm -f "$target/classes/META-INF/MANIFEST.MF"
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        echo "$name $pkg" >> "$target/aar-res/list.txt.new"
    fi
done
mv "$target/aar-res/list.txt.new" "$target/aar-res/list.txt"
