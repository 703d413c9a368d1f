#!/bin/bash
# Links the app's resources with Debian's aapt2: the libraries' res (unpacked by the libs module) and src/main/res,
# against framework-res.apk, with every id pinned to the value that src/main/java/.../R.java gives it.
# Writes target/resources.ap_, the libraries' R classes (target/generated-sources/r) and Robolectric's test_config.
set -euo pipefail
root=$1 target=$2 aars=$3
app_r="$root/src/main/java/com/example/gpscamera/R.java"
framework=/usr/share/android-framework-res/framework-res.apk
work="$target/res-link"
mkdir -p "$work/compiled" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# androidx.core names android:attr/lStar (API 31), which framework-res.apk (API 29) lacks: a tiny package gives it.
if [ ! -f "$work/lstar.apk" ]; then
    mkdir -p "$work/lstar/res/values"
    printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$work/lstar/AndroidManifest.xml"
    printf '<resources>\n  <attr name="lStar" format="float"/>\n  <public type="attr" name="lStar" id="0x0101063f"/>\n</resources>\n' > "$work/lstar/res/values/lstar.xml"
    aapt2 compile --dir "$work/lstar/res" -o "$work/lstar.zip"
    aapt2 link -x -o "$work/lstar.apk" --manifest "$work/lstar/AndroidManifest.xml" "$work/lstar.zip"
fi

overlays=() packages=()
while read -r name pkg; do
    zip="$work/compiled/$name.zip"
    [ -f "$zip" ] || aapt2 compile --dir "$aars/$name/res" -o "$zip"
    overlays=("-R" "$zip" "${overlays[@]}")   # farthest library first
    packages+=("$pkg")
done < "$aars/list.txt"
aapt2 compile --dir "$root/src/main/res" -o "$work/compiled/app.zip"
overlays+=("-R" "$work/compiled/app.zip")

python3 "$root/build/r-ids.py" stable-ids "$app_r" "$root/src/main/res" > "$work/stable-ids.txt"
rm -rf "$target/generated-sources/r"
aapt2 link -o "$target/resources.ap_" --manifest "$root/src/main/AndroidManifest.xml" \
    -I "$framework" -I "$work/lstar.apk" --auto-add-overlay --no-version-vectors \
    --stable-ids "$work/stable-ids.txt" --java "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    "${overlays[@]}"

# R.java stays the app's R class: the linked ids must equal it, then aapt2's copy goes.
python3 "$root/build/r-ids.py" check "$app_r" "$target/generated-sources/r/com/example/gpscamera/R.java"
rm "$target/generated-sources/r/com/example/gpscamera/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.gpscamera
PROPS
