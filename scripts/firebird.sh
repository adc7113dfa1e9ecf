#!/usr/bin/env bash
# Installs (only when missing) and starts the Firebird 3 server that the tests of
# Rotinas.getDataServidor connect to, and creates their scratch database.
set -eu
if ! command -v fbguard >/dev/null 2>&1 && [ ! -x /usr/sbin/fbguard ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y firebird3.0-server firebird3.0-utils
fi
mkdir -p /run/firebird3.0
chown firebird:firebird /run/firebird3.0
if ! pgrep -x firebird >/dev/null; then
  su -s /bin/sh firebird -c "/usr/sbin/fbguard -daemon -forever"
fi
for i in $(seq 1 30); do
  (echo > /dev/tcp/127.0.0.1/3050) 2>/dev/null && break
  sleep 1
done
banco=/tmp/integracaows-teste.fdb
if [ ! -f "$banco" ]; then
  senha=$(sed -n 's/^ISC_PASSWORD="\?\([^"]*\)"\?/\1/p' /etc/firebird/3.0/SYSDBA.password)
  echo "create database 'localhost:$banco' user 'SYSDBA' password '$senha';" | isql-fb -q
fi
