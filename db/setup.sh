#!/usr/bin/env bash
# Installs MariaDB when it is missing, starts it, creates the database and user that
# src/main/resources/db.properties names, and loads the till schema. Safe to run again.
set -e
cd "$(dirname "$0")/.."
props=src/main/resources/db.properties
setting() { grep "^hibernate.connection.$1=" "$props" | cut -d= -f2-; }
url=$(setting url)
user=$(setting username)
password=$(setting password)
db=${url##*/}
db=${db%%\?*}

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start

mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\`;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL ON \`$db\`.* TO '$user'@'localhost';
SQL
mariadb "$db" < src/main/resources/till-schema.sql
