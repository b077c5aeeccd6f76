#!/usr/bin/env bash
# Build step run by Maven before compiling (see pom.xml):
# - unpacks the AARs that Maven copied to target/aars (target/aars-test for test scope) onto the
#   class paths;
# - compiles src/main/res with the AARs' res into target/resources.ap_ with Debian's aapt, writes
#   R for the app and for every other package that code imports R from, and the properties file
#   that points Robolectric at the resources;
# - builds the FMOD stand-in libraries from stubs/fmod into target/native;
# - writes the hosts file and the certificate of the local DNS trace stand-in.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
app=com.txjsq.mfwnbsq
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
ex=$target/aar-x
rm -rf "$ex" "$gen"
mkdir -p "$ex" "$gen" "$target/classes" "$target/test-classes/com/android/tools" "$target/native"

unpack() { # aar, class folder
  local d=$ex/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA'; fi
  for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  return 0
}

res=(-S "$base/src/main/res")
packages=(com.brarefen.basics com.brarefen.modulepay com.v.audio)
for aar in "$target"/aars/*.aar; do
  unpack "$aar" "$target/classes"
  d=$ex/$(basename "$aar" .aar)
  if [ -d "$d/res" ]; then
    # aapt 10 rejects these two forms that newer AAR tools write.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$target/aars/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" --custom-package "$app" -J "$gen" -F "$target/resources.ap_"

# The app's R keeps its constants; every other package's R inherits them, so library bytecode and
# switch labels both resolve.
appR=$gen/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
types=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$appR")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = "$app" ] && continue
  mkdir -p "$gen/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do
      # modulepay's drawable class is the checked-in R\$drawable.java.
      [ "$pkg.$t" = com.brarefen.modulepay.drawable ] && continue
      echo "  public static class $t extends $app.R.$t {}"
    done
    echo "}"
  } > "$gen/${pkg//.//}/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app
EOF

jni=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")/include
for lib in fmodL fmod FmodSound; do
  gcc -shared -fPIC -O2 -I"$jni" -I"$jni/linux" -o "$target/native/lib$lib.so" "$base/stubs/fmod/$lib.c"
done

printf '127.0.0.1 localhost trace-ldns.example\n' > "$target/hosts"
if [ ! -f "$target/stub-trust.p12" ]; then
  keytool -genkeypair -alias dns -keyalg RSA -keysize 2048 -validity 3650 -dname CN=trace-ldns.example \
    -ext SAN=dns:trace-ldns.example -keystore "$target/stub-key.p12" -storetype PKCS12 \
    -storepass changeit -keypass changeit
  keytool -exportcert -alias dns -keystore "$target/stub-key.p12" -storepass changeit -file "$target/stub.cer"
  keytool -importcert -noprompt -alias dns -file "$target/stub.cer" -keystore "$target/stub-trust.p12" \
    -storetype PKCS12 -storepass changeit
fi
