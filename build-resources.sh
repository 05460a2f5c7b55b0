#!/bin/bash
# Run by Maven: unpacks the AARs that Maven copied to target/aar, puts their classes in target/classes, and
# has Debian's aapt make R and target/resources.ap_ from the app's and each AAR's resources.
set -e
res=() packages=()
for file in target/aar/*.aar; do
    dir=${file%.aar}
    rm -rf "$dir"
    python3 -m zipfile -e "$file" "$dir"
    [ -f "$dir/classes.jar" ] && python3 -m zipfile -e "$dir/classes.jar" target/classes
    if [ -d "$dir/res" ]; then
        # Debian's aapt rejects the <id name="x"/> shorthand that some AARs use.
        [ -f "$dir/res/values/values.xml" ] && sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' "$dir/res/values/values.xml"
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p target/generated-sources/r
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
