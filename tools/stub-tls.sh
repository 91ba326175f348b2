#!/usr/bin/env bash
# Runs in generate-test-resources (see pom.xml):
#   bash tools/stub-tls.sh <keytool> <dir> <password>
# Makes, once per target/, the stand-in server's key with a self-signed certificate for 127.0.0.1 (subject
# alternative name ip:127.0.0.1) in <dir>/server.p12, and the trust store holding that certificate alone in
# <dir>/trust.p12: the test and start JVMs trust it (javax.net.ssl.trustStore) as a device trusts an installed
# certificate. Both PKCS12, both with <password>. Nothing of it is committed.
set -euo pipefail
keytool=$1 dir=$2 pass=$3
[ -f "$dir/server.p12" ] && [ -f "$dir/trust.p12" ] && exit 0
rm -rf "$dir"; mkdir -p "$dir"
run() { "$keytool" "$@" -storetype PKCS12 -storepass "$pass" >>"$dir/keytool.log" 2>&1 || { cat "$dir/keytool.log" >&2; exit 1; }; }
run -genkeypair -keystore "$dir/server.p12" -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=127.0.0.1 -ext san=ip:127.0.0.1
run -exportcert -rfc -keystore "$dir/server.p12" -alias stand-in -file "$dir/stand-in.crt"
run -importcert -noprompt -keystore "$dir/trust.p12" -alias stand-in -file "$dir/stand-in.crt"
