-- Stand-in database: the sample rows that let every job run (loaded by Hibernate at deploy).
-- Each area keeps its rows in its own section and id range; the shared rows come last.

-- == A-C: alarms, codebook, service plans (ids 100-199) ==

-- == D-1: MarinaRest postForm..postBpay, marina/post DBCHECK..TRANSITCHECK (ids 200-299) ==

-- == D-2: marina/post updateBoatTemporaryDateTo..TEST (ids 300-399) ==

-- == E-1: MyMarina users, customers, marina (ids 400-499) ==

-- == E-2: MyMarina boats, berths, contracts, codelist, invoice, files (ids 500-599) ==

-- == F-G: NAV, PlusMarine, payments (ids 600-699) ==

-- == shared (kept last: the import script must end with a statement) ==
INSERT INTO PARAM (id, domacavaluta) VALUES (1, 'EUR');
INSERT INTO NNVALUTE (oznaka, decimalke, act) VALUES ('EUR', 2, 'Y');
INSERT INTO NNDRZAVE (sifra, opis) VALUES ('SI', 'Slovenia');
INSERT INTO NNLOCATION (id, sifra, opis, nnfirmaId, profitCenter, act) VALUES (1, 'M1', 'Marina Portoroz', 1, 'PC1', 'Y');
INSERT INTO NNCARD (idCards, extCode, extDescription, vrstaDenarja, saldkont, rounding, generateRecord, accountTransfer, applicableForRegister, defaultCard)
	VALUES ('CC', 'VISA', 'Visa', 'K', 'PL', 0.01, 'N', 'N', 'Y', 'Y');
-- the marina's own account (DEFAULT_SUPPLIER), which alone gets a MyMarina app token
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, ndrzava, email, username, password)
	VALUES (1, 'Y', 1, 'K1', 'Marina', 'Portoroz', 'SI', 'office@marina.test', 'marina', 'marina');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword, nBlagajne, currentWarehouseId, rights, departments)
	VALUES ('admin', 'admin', 0, DATEADD('YEAR', 1, CURRENT_DATE), 'N', 1, 'W1', 'ADMIN', '1');
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('SKLADISCE', 'DEFAULT_SUPPLIER', '1');
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('MARINA', 'VERSION', '1.0.0');
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('MARINA', 'REST_AUTHENTICATION', 'N');
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('MARINA', 'DEFAULT_MARINA_LANGUAGE', 'en_GB');
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('MARINA', 'PLUSMARINE_FOB_KEYS', 'Y');
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('MARINA', 'LOCATIONS_MODULE', 'Y');
