-- Example data of the TV data server: channel groups, channels and broadcasts for today and the
-- next three days. Load it with the server's start: TVDataServer <database URL> TVDataEJB/example-data.sql
-- MERGE keeps it loadable more than once.
SET @D0 = CAST(EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) * 1000 AS BIGINT);
SET @D1 = CAST(EXTRACT(EPOCH FROM CAST(DATEADD(DAY, 1, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) * 1000 AS BIGINT);
SET @D2 = CAST(EXTRACT(EPOCH FROM CAST(DATEADD(DAY, 2, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) * 1000 AS BIGINT);
SET @D3 = CAST(EXTRACT(EPOCH FROM CAST(DATEADD(DAY, 3, CURRENT_DATE) AS TIMESTAMP WITH TIME ZONE)) * 1000 AS BIGINT);

MERGE INTO SPARTE (ID, "free") KEY (ID) VALUES (1, TRUE), (2, FALSE);
MERGE INTO CHANNEL (ID, EPGNAME, BOXNAME, SORT, FREECHANNEL, SPARTE_ID) KEY (ID) VALUES
  (1, 'ARD', 'Das Erste,ARD', 1, TRUE, 1),
  (2, 'ZDF', 'ZDF,Zweites', 2, TRUE, 2),
  (3, 'KINO', 'Kinokanal', 3, FALSE, 2);

MERGE INTO TEXTE (ID, INHALT, SENDERTEXT) KEY (ID) VALUES
  (1, 'Ein Kommissar ermittelt in Hamburg.', 'Spannender Krimi am Abend.'),
  (2, 'Nachrichten des Tages.', NULL),
  (3, 'Ein Astronaut strandet auf dem Mars und muss überleben.', 'Der große Science-Fiction-Film.'),
  (4, 'Eine Familie zieht aufs Land.', 'Heitere Komödie.'),
  (5, 'Zwei Detektive jagen einen Juwelendieb.', 'Klassiker in Schwarzweiß.'),
  (6, 'Ein Astronaut strandet auf dem Mars und muss überleben.', 'Wiederholung des Science-Fiction-Films.'),
  (7, 'Dokumentation über die Alpen.', NULL),
  (8, 'Ein Koch eröffnet ein Restaurant in Paris.', 'Komödie mit Herz.');

MERGE INTO SENDUNG (SID, TAG, STARTZEIT, ENDEZEIT, SENDER, TITEL, ORIGINALTITEL, LAND, JAHR, ALTERSEMPFEHLUNG,
    BREITBILD, DOLBYDIGITAL, DOLBYSURROUND, SW, GEHOERLOSENUNTERTITEL, S_ID) KEY (SID) VALUES
  ('ARD-1', @D0, '20:15', '21:45', 'ARD', 'Tatort', NULL, 'D', '2020', '12', 'J', NULL, NULL, NULL, 'J', 1),
  ('ARD-2', @D0, '22:00', '22:30', 'ARD', 'Tagesthemen', NULL, 'D', '2024', NULL, NULL, NULL, NULL, NULL, NULL, 2),
  ('ARD-3', @D1, '20:15', '22:30', 'ARD', 'Der Marsianer', 'The Martian', 'USA', '2015', '12', 'J', 'J', NULL, NULL, NULL, 3),
  ('ZDF-1', @D0, '20:15', '21:45', 'ZDF', 'Landleben', NULL, 'D', '2019', '6', 'J', NULL, 'J', NULL, NULL, 4),
  ('ZDF-2', @D2, '23:00', '00:30', 'ZDF', 'Die Detektive', 'The Detectives', 'GB', '1954', '12', NULL, NULL, NULL, 'J', NULL, 5),
  ('KINO-1', @D1, '20:15', '22:30', 'KINO', 'Der Marsianer', 'The Martian', 'USA', '2015', '12', 'J', 'J', NULL, NULL, NULL, 6),
  ('KINO-2', @D3, '18:00', '19:00', 'KINO', 'Die Alpen', NULL, 'A', '2021', '0', 'J', NULL, NULL, NULL, NULL, 7),
  ('KINO-3', @D0, '21:00', '22:40', 'KINO', 'Das Restaurant', 'Le Restaurant', 'F', '2018', '0', 'J', NULL, 'J', NULL, NULL, 8);

MERGE INTO BEWERTUNG (ID, TYP, WERTUNG, S_ID) KEY (ID) VALUES
  (1, 'Gesamt', '7', 'ARD-1'),
  (2, 'Gesamt', '9', 'ARD-3'),
  (3, 'Gesamt', '9', 'KINO-1'),
  (4, 'Gesamt', '8', 'ZDF-2'),
  (5, 'Gesamt', '5', 'ZDF-1'),
  (6, 'Gesamt', '8', 'KINO-3');

MERGE INTO STAB (ID, FUNKTION, NAME, S_ID) KEY (ID) VALUES
  (1, 'Regie', 'Anna Berg', 'ARD-1'),
  (2, 'Regie', 'Ridley Scott', 'ARD-3'),
  (3, 'Musik', 'Harry Gregson-Williams', 'ARD-3'),
  (4, 'Regie', 'Ridley Scott', 'KINO-1'),
  (5, 'Drehbuch', 'Drew Goddard', 'KINO-1'),
  (6, 'Regie', 'Carol Reed', 'ZDF-2'),
  (7, 'Kamera', 'Paul Klee', 'KINO-3');

MERGE INTO DARSTELLER (ID, DARSTELLERNAME, ROLLENNAME, S_ID) KEY (ID) VALUES
  (1, 'Max Muster', 'Kommissar Falk', 'ARD-1'),
  (2, 'Matt Damon', 'Mark Watney', 'ARD-3'),
  (3, 'Jessica Chastain', 'Melissa Lewis', 'ARD-3'),
  (4, 'Matt Damon', 'Mark Watney', 'KINO-1'),
  (5, 'Erika Beispiel', 'Mutter', 'ZDF-1'),
  (6, 'Alec Guinness', 'Inspektor', 'ZDF-2'),
  (7, 'Jean Dupont', 'Koch', 'KINO-3');
