-- Tables of the stand-in database.
CREATE TABLE IF NOT EXISTS owner (id integer PRIMARY KEY, name varchar(100));
CREATE TABLE IF NOT EXISTS animal (id integer PRIMARY KEY, name varchar(100), species varchar(50));
