#!/usr/bin/env bash
# Stand-in for the database server: local PostgreSQL (installed when missing), role and database
# csvimport (password csvimport), tables of database.sql.
set -e
cd "$(dirname "$0")"
command -v pg_ctlcluster >/dev/null || { apt-get update; apt-get install -y postgresql; }
service postgresql start
sql() { runuser -u postgres -- psql -qtAc "$1"; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname = 'csvimport'")" ] || sql "CREATE ROLE csvimport LOGIN PASSWORD 'csvimport'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname = 'csvimport'")" ] || sql "CREATE DATABASE csvimport OWNER csvimport"
PGPASSWORD=csvimport psql -q -v ON_ERROR_STOP=1 -h localhost -U csvimport -f database.sql
