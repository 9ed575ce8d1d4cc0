-- Stand-in database: the sample rows that let every job run (loaded by Hibernate at deploy).
-- Each area keeps its rows in its own section and id range; the shared rows come last.

-- == alarms, codebook, service plans (ids 100-199) ==
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword) VALUES ('Alogin', 'Asecret1', 0, DATEADD('YEAR', 1, CURRENT_DATE), 'N');
INSERT INTO ALARMDATA (idAlarm, userName, nnlocationId, datumAlarma, opis) VALUES (100, 'Auser', 1, DATEADD('DAY', -2, CURRENT_TIMESTAMP), 'A overdue loc 1');
INSERT INTO ALARMDATA (idAlarm, userName, nnlocationId, datumAlarma, opis) VALUES (101, 'Auser', 1, DATEADD('DAY', 5, CURRENT_TIMESTAMP), 'A later loc 1');
INSERT INTO ALARMDATA (idAlarm, userName, nnlocationId, datumAlarma, opis) VALUES (102, 'Auser', 2, DATEADD('DAY', -1, CURRENT_TIMESTAMP), 'A overdue loc 2');
INSERT INTO ALARMDATA (idAlarm, userName, nnlocationId, datumAlarma, opis) VALUES (103, 'Aother', 1, DATEADD('DAY', -1, CURRENT_TIMESTAMP), 'A other user');
INSERT INTO ALARMHISTORY (idAlarmHistory, idAlarm, userName, nnlocationId, datumAlarma, datumPotrditve, opis) VALUES (100, 90, 'Auser', 1, '2024-03-01 08:00:00', '2024-03-02 09:00:00', 'A confirmed first');
INSERT INTO ALARMHISTORY (idAlarmHistory, idAlarm, userName, nnlocationId, datumAlarma, datumPotrditve, opis) VALUES (101, 91, 'Auser', 1, '2024-04-01 08:00:00', '2024-04-03 09:00:00', 'A confirmed last');
INSERT INTO ALARMHISTORY (idAlarmHistory, idAlarm, userName, nnlocationId, datumAlarma, datumPotrditve, opis) VALUES (102, 92, 'Aother', 1, '2024-04-01 08:00:00', '2024-04-03 09:00:00', 'A other user');
INSERT INTO MSTOMARVIRI (idStomarViri, sifra, vrsta) VALUES (100, 'AVIR1', 'P');
INSERT INTO MSTOMARVIRI (idStomarViri, sifra, vrsta) VALUES (101, 'AVIR2', 'S');
INSERT INTO SERVISPLAN (idServisPlan, komentar, uraOd, idDn, idOddelek) VALUES (100, 'A plan one', '2024-05-06 08:00:00', 100, 1);
INSERT INTO SERVISPLAN (idServisPlan, komentar, uraOd, idDn, idOddelek) VALUES (101, 'A plan two', '2024-05-06 10:00:00', 101, 1);

-- == MarinaRest postForm..postBpay, marina/post DBCHECK..TRANSITCHECK (ids 200-299) ==
INSERT INTO QUESTIONNAIRE (id, koda, act) VALUES (200, 'D200', 'Y');
INSERT INTO QUESTIONNAIRE (id, koda, act) VALUES (201, 'D201', 'N');
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('DTEST', 'DBCHECK', 'D-ok');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword) VALUES ('Dchange', 'oldpass1', 0, DATEADD('YEAR', 1, CURRENT_DATE), 'N');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword) VALUES ('Dreset', 'oldpass1', 0, DATEADD('YEAR', 1, CURRENT_DATE), 'N');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword) VALUES ('Dunlock', 'oldpass1', 3, DATEADD('YEAR', 1, CURRENT_DATE), 'N');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword) VALUES ('Dlocked', 'oldpass1', 3, DATEADD('YEAR', 1, CURRENT_DATE), 'N');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword) VALUES ('Dexpired', 'oldpass1', 0, DATEADD('DAY', -1, CURRENT_DATE), 'N');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword) VALUES ('Dfail', 'oldpass1', 2, DATEADD('YEAR', 1, CURRENT_DATE), 'N');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword) VALUES ('Dmust', 'oldpass1', 0, DATEADD('YEAR', 1, CURRENT_DATE), 'Y');
INSERT INTO SERVISPLAN (idServisPlan, komentar, uraOd, idDn, idOddelek) VALUES (202, 'D delete', '2024-06-01 08:00:00', 232, 202);
INSERT INTO SERVISPLAN (idServisPlan, komentar, uraOd, idDn, idOddelek) VALUES (203, 'D param', '2024-06-01 08:00:00', 233, 234);
INSERT INTO SERVISPLAN (idServisPlan, komentar, uraOd, idDn, idOddelek) VALUES (204, 'D change', '2024-06-02 09:00:00', 234, 202);
INSERT INTO SERVISPLAN (idServisPlan, komentar, uraOd, idDn, idOddelek) VALUES (209, 'D calc', '2024-06-03 10:00:00', 219, 209);
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (200, 200, 'Y', 'D Arrival');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (201, 200, 'Y', 'D Mover');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (202, 200, 'Y', 'D Swap A');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (203, 200, 'Y', 'D Swap B');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (205, 200, 'Y', 'D Leaver');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (206, 200, 'Y', 'D Late');
INSERT INTO PRIVEZI (id, idPlovila, idPrivez, idPogodbe) VALUES (201, 201, 211, NULL);
INSERT INTO PRIVEZI (id, idPlovila, idPrivez, idPogodbe) VALUES (202, 202, 213, NULL);
INSERT INTO PRIVEZI (id, idPlovila, idPrivez, idPogodbe) VALUES (203, 203, 214, NULL);
INSERT INTO PRIVEZI (id, idPlovila, idPrivez, idPogodbe) VALUES (205, 205, 215, NULL);
INSERT INTO REZERVAC (id, idKupca, datumOd, datumDo, idPlovila, idPogodbe, storno) VALUES (203, 200, '2024-06-01', '2024-06-30', 201, NULL, 'N');
INSERT INTO REZERVACDETAIL (id, idRezervac, idPrivez) VALUES (203, 203, 211);
INSERT INTO REZERVAC (id, idKupca, datumOd, datumDo, idPlovila, idPogodbe, storno) VALUES (204, 200, '2024-06-01', '2024-06-30', 206, NULL, 'N');
INSERT INTO REZERVACDETAIL (id, idRezervac, idPrivez) VALUES (204, 204, 216);
INSERT INTO REZERVAC (id, idKupca, datumOd, datumDo, idPlovila, idPogodbe, storno) VALUES (205, 200, '2024-06-01', NULL, 205, 221, 'N');
INSERT INTO REZERVAC (id, idKupca, datumOd, datumDo, idPlovila, idPogodbe, storno) VALUES (206, 200, '2024-07-01', '2024-07-10', 206, NULL, 'N');
INSERT INTO VPOGODBE (idPogodbe, idLastnika, idPlovila, nnlocationId, nPogodbe, status) VALUES (222, 200, 205, NULL, 'D-222', 'ACTIVE');

-- == marina/post updateBoatTemporaryDateTo..TEST (ids 300-399) ==
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, ndrzava, email) VALUES (301, 'Y', 1, 'D301', 'Novak', 'Ana', 'SI', 'ana@d3.test');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, ndrzava, email) VALUES (302, 'Y', 1, 'D302', 'Kos', 'Bor', 'SI', 'bor@d3.test');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (301, 301, 'Y', 'Galeb');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (302, 302, 'Y', 'Delfin');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (303, 301, 'Y', 'Orka');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (304, 301, 'Y', 'Orka 2');
INSERT INTO REZERVAC (id, idKupca, datumOd, datumDo, idPlovila, idPogodbe, storno) VALUES (301, 301, '2003-03-01', '2003-03-10', 301, NULL, 'N');
INSERT INTO REZERVAC (id, idKupca, datumOd, datumDo, idPlovila, idPogodbe, storno) VALUES (302, 301, '2003-03-01', '2003-03-10', 304, NULL, 'N');
INSERT INTO SALDKONT (idSaldkont, datum, idKupca, zaPlacilo, placano, zaprto, nRacuna, vrstaRacuna, valutaRn, nnlocationId)
	VALUES (301, '2003-03-05', 301, 100, 0, 'N', 'D3-301', 'D3A', 'EUR', 1);
INSERT INTO SALDKONT (idSaldkont, datum, idKupca, zaPlacilo, placano, zaprto, nRacuna, vrstaRacuna, valutaRn, nnlocationId)
	VALUES (302, '2003-03-06', 301, 50, 0, 'N', 'D3-302', 'D3A', 'EUR', NULL);
INSERT INTO SALDKONT (idSaldkont, datum, idKupca, zaPlacilo, placano, zaprto, nRacuna, vrstaRacuna, valutaRn, nnlocationId)
	VALUES (303, '2003-06-01', 301, 30, 0, 'N', 'D3-303', 'D3B', 'EUR', 1);
INSERT INTO SALDKONT (idSaldkont, datum, idKupca, zaPlacilo, placano, zaprto, nRacuna, vrstaRacuna, valutaRn, nnlocationId)
	VALUES (304, '2003-06-01', 301, 20, 0, 'N', 'D3-304', 'D3C', 'EUR', 1);
INSERT INTO SALDKONT (idSaldkont, datum, idKupca, zaPlacilo, placano, zaprto, nRacuna, vrstaRacuna, valutaRn, nnlocationId)
	VALUES (305, '2090-01-01', 302, 10, 10, 'Y', 'D3-305', 'D3B', 'EUR', 1);
INSERT INTO MSTORITVE (idStoritve, storitev, komentar, idLastnika, nnlocationId, datum, znesek) VALUES (301, 'D3D', 'Berth', 301, 1, '2003-03-05', 100);
INSERT INTO MSTORITVE (idStoritve, storitev, komentar, idLastnika, nnlocationId, datum, znesek) VALUES (302, 'D3R', 'Crane', 301, 1, '2003-03-05', 80);
INSERT INTO MSTORITVE (idStoritve, storitev, komentar, idLastnika, nnlocationId, datum, znesek) VALUES (303, 'D3G', 'Sample', 301, 1, '2003-03-05', 60);
INSERT INTO MNNSTOMAR (sifra, opis, davek, cena) VALUES ('D3P', 'Berth day', 22, 10);

-- == MyMarina users, customers, marina (ids 400-499) ==
INSERT INTO NNLOCATION (id, sifra, opis, nnfirmaId, profitCenter, act) VALUES (400, 'E1', 'E Marina Izola', 1, 'PC1', 'Y');
INSERT INTO NNLOCATION (id, sifra, opis, nnfirmaId, profitCenter, act) VALUES (401, 'E2', 'E Marina Closed', 1, 'PC1', 'N');
INSERT INTO NNPOMOL (id, nnlocationId) VALUES (400, 400);
INSERT INTO NNPOMOL (id, nnlocationId) VALUES (401, 401);
INSERT INTO NNPRIVEZ (idPrivez, objekt, nPriveza, kategorija) VALUES (400, 'E', 'E01', 400);
INSERT INTO NNPRIVEZ (idPrivez, objekt, nPriveza, kategorija) VALUES (401, 'E', 'E02', 401);
-- customers: 400 boat on a contract berth, 401 future reservation, 402 enquiry, 403 default location,
-- 404 not active, 405 closed, 406 password flow, 407 update, 408 boat on a temporary berth
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, ndrzava, email, username, password, startYcMembership)
	VALUES (400, 'Y', 1, 'E400', 'Novak', 'Eva', 'SI', 'e400@cust.test', 'e400', 'pw400', DATE '2020-05-01');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, email) VALUES (401, 'Y', 1, 'E401', 'Kranjc', 'Ana', 'e401@cust.test');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, email) VALUES (402, 'Y', 1, 'E402', 'Zupan', 'Luka', 'e402@cust.test');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, email) VALUES (403, 'Y', 1, 'E403', 'Horvat', 'Maja', 'e403@cust.test');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, email, username, password) VALUES (404, 'Y', 0, 'E404', 'Kos', 'Jan', 'e404@cust.test', 'e404', 'pw404');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, email) VALUES (405, 'N', 0, 'E405', 'Golob', 'Tina', 'e405@cust.test');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, email) VALUES (406, 'Y', 1, 'E406', 'Vidmar', 'Nika', 'e406@cust.test');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, email) VALUES (407, 'Y', 1, 'E407', 'Turk', 'Rok', 'e407@cust.test');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, email) VALUES (408, 'Y', 1, 'E408', 'Bizjak', 'Pia', 'e408@cust.test');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (400, 400, 'Y', 'E Galeb');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (408, 408, 'Y', 'E Val');
INSERT INTO PRIVEZI (id, idPlovila, idPrivez, idPogodbe) VALUES (400, 400, 400, 400);
INSERT INTO PRIVEZI (id, idPlovila, idPrivez, idPogodbe) VALUES (408, 408, 400, NULL);
INSERT INTO REZERVAC (id, idKupca, datumOd, datumDo, storno) VALUES (401, 401, DATEADD('DAY', 10, CURRENT_DATE), DATEADD('DAY', 40, CURRENT_DATE), 'N');
INSERT INTO REZERVACDETAIL (id, idRezervac, idPrivez) VALUES (401, 401, 401);
INSERT INTO ENQUIRY (id, idKupca, boatLocationId) VALUES (402, 402, 1);
INSERT INTO VKUPCIBALANCE (id, kupciId, outstandingBalance) VALUES (400, 400, -120.50);
INSERT INTO VKUPCIBALANCE (id, kupciId, outstandingBalance) VALUES (401, 400, -30.00);
INSERT INTO VKUPCIBALANCE (id, kupciId, outstandingBalance) VALUES (402, 401, 20.00);
INSERT INTO PREVODJEZIKI (kodaJezika, opis, baseLocaleId, act) VALUES ('en_GB', 'English', 'en_GB', 'Y');
INSERT INTO PREVODJEZIKI (kodaJezika, opis, baseLocaleId, act) VALUES ('E_SL', 'Slovenscina', 'sl_SI', 'Y');
INSERT INTO PREVODJEZIKI (kodaJezika, opis, baseLocaleId, act) VALUES ('E_DE', 'Deutsch', 'de_DE', 'N');
INSERT INTO PREVODDATA (id, kodaJezika, master, name, transltext) VALUES (400, 'EN', 'Y', 'E_HELLO', 'Hello');
INSERT INTO PREVODDATA (id, kodaJezika, master, name, transltext) VALUES (401, 'SL', 'Y', 'E_HELLO', 'Zdravo');
INSERT INTO PREVODDATA (id, kodaJezika, master, name, transltext) VALUES (402, 'SL', 'N', 'E_BYE', 'Adijo');

-- == MyMarina boats, berths, contracts, codelist, invoice, files (ids 500-599) ==
INSERT INTO KUPCI (id, act, aktiven, intCode, meterExtId, priimek, ime, ndrzava, email) VALUES (500, 'Y', 1, 'E500', 'E-M500', 'Novak', 'Eva', 'SI', 'eva@e500.test');
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime, ndrzava, email) VALUES (501, 'N', 0, 'E501', 'Kos', 'Ema', 'SI', 'ema@e501.test');
INSERT INTO NNTIP (sifra, opis) VALUES ('E5', 'Sailboat E');
INSERT INTO NNTIP (sifra, opis) VALUES ('E6', 'Motorboat E');
INSERT INTO NNMODEL (sifra, opis) VALUES ('E5', 'Elan E5');
INSERT INTO PLOVILA (id, idLastnika, act, ime, ntip, model, nzastava, proizvajalec, registrskaN, letoIzdelave, regExpireDate, dolzina, sirina, datumZavarovanje)
	VALUES (500, 500, 'Y', 'Eos', 'E5', 'E5', 'SI', 'Elan', 'PI-500', 2015, DATE '2030-05-31', 12.50, 4.10, DATE '2030-06-30');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (501, 500, 'N', 'Old E');
INSERT INTO PLOVILA (id, idLastnika, act, ime, ntip) VALUES (502, 500, 'Y', 'Echo', 'E5');
INSERT INTO NNPOMOL (id, nnlocationId) VALUES (500, 500);
INSERT INTO NNPOMOL (id, nnlocationId) VALUES (501, NULL);
INSERT INTO NNPRIVEZ (idPrivez, objekt, nPriveza, kategorija) VALUES (500, 'Pier E', 'E-12', 500);
INSERT INTO PRIVEZI (id, idPlovila, idPrivez, idPogodbe) VALUES (500, 500, 599, NULL);
INSERT INTO PRIVEZI (id, idPlovila, idPrivez, idPogodbe) VALUES (501, 500, 500, NULL);
INSERT INTO VNNPRIVEZ (idPrivez, nPriveza, nnobjektOpis, nnpomolNaziv, dolzina, sirina, visina, globina, active) VALUES (500, 'E-12', 'Pier E', 'Pontoon E', 14.00, 4.50, 0.00, 3.20, 'Y');
INSERT INTO VNNPRIVEZ (idPrivez, nPriveza, nnobjektOpis, nnpomolNaziv, dolzina, sirina, visina, globina, active) VALUES (501, 'E-13', 'Pier E', 'Pontoon E', 16.00, 5.00, 0.00, 3.50, 'N');
INSERT INTO VPOGODBE (idPogodbe, idLastnika, idPlovila, nnlocationId, nPogodbe, datumZacetka, datumKonca, datumKreiranja, status, statusOpis, plovilaIme)
	VALUES (500, 500, 500, 1, 'E-500', DATE '2024-01-01', DATE '2024-12-31', TIMESTAMP '2023-12-15 10:30:00', 'ACTIVE', 'Active', 'Eos');
INSERT INTO VPOGODBE (idPogodbe, idLastnika, idPlovila, nnlocationId, nPogodbe, datumPrekinitve, status, statusOpis, plovilaIme) VALUES (501, 500, 500, 1, 'E-501', DATE '2024-02-01', 'CANCELLED', 'Cancelled', 'Eos');
INSERT INTO VPOGODBE (idPogodbe, idLastnika, idPlovila, nnlocationId, nPogodbe, status, statusOpis, plovilaIme) VALUES (502, 500, 502, 500, 'E-502', NULL, NULL, 'Echo');
INSERT INTO VPOGODBE (idPogodbe, idLastnika, idPlovila, nnlocationId, nPogodbe, status, statusOpis, plovilaIme) VALUES (503, 500, 500, 1, 'E-503', 'CANCELLATION', 'Cancellation', 'Eos');
INSERT INTO CONTRACTBERTH (id, idPogodbe, idPrivez) VALUES (500, 500, 500);
INSERT INTO CONTRACTBERTH (id, idPogodbe, idPrivez) VALUES (501, 500, 501);
INSERT INTO CONTRACTBERTH (id, idPogodbe, idPrivez) VALUES (502, 501, 500);
INSERT INTO CONTRACTBERTH (id, idPogodbe, idPrivez) VALUES (503, 502, NULL);
INSERT INTO MNNSTOMAR (sifra, opis, idDavek, davek, cena) VALUES ('E500', 'Electricity E', 500, 22.00, 1.00);
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('MARINA', 'UTILITIES_API_SERVICE', 'E500');
INSERT INTO NUSER (username, password, lockCount, passwordValidTo, mustChangePassword, nBlagajne, rights, departments) VALUES ('MYMARINA', 'E-none', 0, DATEADD('YEAR', 1, CURRENT_DATE), 'N', 5, '', '1');

-- a customer file and a boat file to list and download (ids 590-591)
INSERT INTO DATOTEKEKUPCEV (idDatotekeKupcev, idKupca, imeDatoteke, koncnica, datoteka, vrsta, komentar, datumKreiranja, userKreiranja)
	VALUES (590, 500, 'contract-e500.pdf', 'pdf', X'255044462d312e340a', 'CON', 'signed contract', CURRENT_TIMESTAMP, 'MYMARINA');
INSERT INTO VDATOTEKEKUPCEV (idDatotekeKupcev, idKupca, imeDatoteke, vrsta, komentar, datumKreiranja, koncnica, datoteka)
	VALUES (590, 500, 'contract-e500.pdf', 'CON', 'signed contract', CURRENT_TIMESTAMP, 'pdf', X'255044462d312e340a');
INSERT INTO DATOTEKEPLOVIL (idDatotekePlovil, id, datoteka, dokument, tip, documenttype, komentar, aktiven, datumKreiranja, userKreiranja)
	VALUES (591, 500, 'eos-insurance.jpg', X'ffd8ffe000104a464946', 'jpg', 'UP', 'insurance', 'Y', CURRENT_TIMESTAMP, 'MYMARINA');
INSERT INTO VDATOTEKEPLOVIL (idDatotekePlovil, id, datoteka, komentar, datumKreiranja, tip, dokument)
	VALUES (591, 500, 'eos-insurance.jpg', 'insurance', CURRENT_TIMESTAMP, 'jpg', X'ffd8ffe000104a464946');

-- == NAV, PlusMarine, payments (ids 600-699) ==
-- NAV customer, invoice 600 (service and calculation lines) and its credit note 601; pump invoices 602-604 (groups 601-603)
INSERT INTO KUPCI (id, act, aktiven, intCode, priimek, ime) VALUES (600, 'Y', 1, 'F600', 'Nav', 'Customer');
INSERT INTO PLOVILA (id, idLastnika, act, ime) VALUES (600, 600, 'Y', 'F6 Boat');
INSERT INTO SDAVEK (idDavek, extId, stopnja) VALUES (600, 'S22', 22);
INSERT INTO NNPC (id, profitniCenter) VALUES (600, 'PC600'), (601, 'PC601');
INSERT INTO MDENA (idDn, stevilka, profitniCenter) VALUES (600, 'WO600', 600), (601, 'WO601', 601);
INSERT INTO MNNSTOMAR (sifra, opis) VALUES ('F600', 'Crane lift');
INSERT INTO TEMGRU (sifGrupe, kontoSit) VALUES ('F600', '40600');
INSERT INTO NVEZASG (sifStor, sifGrupe) VALUES ('F600', 'F600');
INSERT INTO MSTORITVE (idStoritve, storitev, komentar, idDn, profitCenter) VALUES (600, 'F600', 'small', 600, NULL), (601, 'F601', ' Wash ', NULL, 'SPC601');
INSERT INTO SGRUPE (idGrupa, konto) VALUES (600, '40300'), (601, NULL), (602, NULL), (603, NULL);
INSERT INTO SARTIKLI (idArtikel, naziv, konto, idGrupa, idEnota, idDavek, davStopnja) VALUES (600, 'F6OIL', '40200', NULL, 'L', 600, 22),
	(601, 'F6FILTER', NULL, 600, 'KOS', 600, 22), (602, 'F6ART', NULL, NULL, 'KOS', 600, 22), (603, 'F6FUEL1', NULL, 601, 'L', 600, 22),
	(604, 'F6FUEL2', NULL, 602, 'L', 600, 22), (605, 'F6FUEL3', NULL, 603, 'L', 600, 22);
INSERT INTO SOBRACUN (idObracun, delNalog, opis, idArtikel) VALUES (600, 601, 'Oil', 600), (601, NULL, 'Filter', 601), (602, NULL, 'Fuel', 603),
	(603, NULL, 'Fuel', 604), (604, NULL, 'Fuel', 605);
INSERT INTO SALDKONT (idSaldkont, stornonr, idPlovila, idKupca, datum, datumValutacije, komentar, nRacuna, vrstaRacuna, valutaRn, tecajValute, nnlocationId, zaPlacilo, placano, zaprto)
	VALUES (600, NULL, NULL, 600, '2024-03-01', '2024-03-31', 'March', 'F-600', 'IR', 'EUR', 1, 1, 244, 0, 'N'),
	(601, 600, NULL, 600, '2024-03-05', '2024-03-05', 'Storno', 'F-601', 'DB', 'EUR', 1, 1, -244, 0, 'N'),
	(602, NULL, 600, 600, '2024-03-06', '2024-03-06', NULL, 'F-602', 'IR', 'EUR', 1, 1, 80, 30, 'N'),
	(603, NULL, 600, 600, '2024-03-06', '2024-03-06', NULL, 'F-603', 'IR', 'EUR', 1, 1, 80, 80, 'Y'),
	(604, NULL, 600, 600, '2024-03-06', '2024-03-06', NULL, 'F-604', 'IR', 'EUR', 1, 1, 40, 0, 'N');
INSERT INTO RACUNDATA (id, idSaldkont, idDavek, idStoritve, idObracun, rnTekst, kolicina, neto, znesek) VALUES (600, 600, 600, 600, NULL, 'x', 2, 100, 122),
	(601, 600, 600, NULL, 600, NULL, 1, 20, 24.4), (602, 600, 600, NULL, 601, NULL, 1, 10, 12.2), (603, 600, NULL, 601, NULL, NULL, 1, 30, 30),
	(604, 602, 600, NULL, 602, 'Fuel', 1, 80, 80), (605, 603, 600, NULL, 603, 'Fuel', 1, 80, 80), (606, 604, 600, NULL, 604, 'Fuel', 1, 40, 40);
INSERT INTO IMPORTLINKS (idImportLinks, tableName, intId, extKey, direction) VALUES (600, 'SALDKONT', 600, 'F-600', 'OUT'), (601, 'SALDKONT', 601, 'F-601', 'OUT');
-- receipt 600 for nav/receipt
INSERT INTO SDOKUMENT (idDokument, delNalog, stevilka, datum, tip, status, idLokacija, nnlocationId) VALUES (600, 600, 'FR-600', '2024-03-02', 'RECEIPT', 'CLOSED', 'F6W', 1);
INSERT INTO SPROMET (idPromet, idArtikel, idDokument, zapSt, naziv, idEnota, cenaSkl, kolicina) VALUES (600, 600, 600, 1, 'Engine oil', 'L', 8, 5);
-- NAV payment methods: a register card and a transfer card; the issue margin
INSERT INTO NNCARD (idCards, extDescription, vrstaDenarja, saldkont, generateRecord, accountTransfer, applicableForRegister)
	VALUES ('F6C', 'F6Cash', 'G', 'PL', 'N', 'N', 'Y'), ('F6B', 'F6Bank', 'T', 'PR', 'N', 'Y', 'N');
INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('MARINA', 'FIXED_MARGIN', '25');
-- a PlusMarine reader with a credit of 50 waiting to be written to its fob key (invoice 602)
INSERT INTO DEVICEDATAEXCHANGE (dataExchangeId, dataType, deviceId, dataDirection, deviceSerialNr, deviceCredit, socketAttached, idSaldkont, write, sent)
	VALUES (600, 'PLUSMARINE', 'F6PC', 'OUT', 'F6SN', 50, '3', 602, 'Y', NULL);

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
