-- Sample data of src/main/assets/databases/kolkatawheels_5.db, the database that TheDb copies
-- from assets with SQLiteAssetHelper. Rebuild it from the project's root with:
--   rm -f src/main/assets/databases/kolkatawheels_5.db
--   sqlite3 src/main/assets/databases/kolkatawheels_5.db < db/kolkatawheels_5.sql

-- Metro Line 1. Id is the station's place along the line; Distance is km from Dum Dum.
CREATE TABLE Tab_Stations (Id INTEGER PRIMARY KEY, StationName TEXT, Distance REAL);
INSERT INTO Tab_Stations VALUES
 (1, 'Dum Dum', 0.0), (2, 'Belgachia', 2.1), (3, 'Shyambazar', 3.3),
 (4, 'Shobhabazar Sutanuti', 4.2), (5, 'Girish Park', 5.1), (6, 'Mahatma Gandhi Road', 6.0),
 (7, 'Central', 7.0), (8, 'Chandni Chowk', 7.7), (9, 'Esplanade', 8.4), (10, 'Park Street', 9.4),
 (11, 'Maidan', 10.2), (12, 'Rabindra Sadan', 11.0), (13, 'Netaji Bhavan', 11.8),
 (14, 'Jatin Das Park', 12.6), (15, 'Kalighat', 13.5), (16, 'Rabindra Sarobar', 14.5),
 (17, 'Mahanayak Uttam Kumar', 15.8), (18, 'Netaji', 17.5), (19, 'Masterda Surya Sen', 19.0),
 (20, 'Gitanjali', 20.2), (21, 'Kavi Nazrul', 21.5), (22, 'Shahid Khudiram', 23.0),
 (23, 'Kavi Subhash', 24.5);

-- One column per station, named by its StationName, in Id order: the train's time there in
-- minutes since midnight. StartingPoint and LastPoint are station Ids.
CREATE TABLE Tab_NS (TrainId INTEGER PRIMARY KEY, StartingPoint INTEGER, LastPoint INTEGER,
 [Dum Dum] INTEGER, [Belgachia] INTEGER, [Shyambazar] INTEGER, [Shobhabazar Sutanuti] INTEGER,
 [Girish Park] INTEGER, [Mahatma Gandhi Road] INTEGER, [Central] INTEGER, [Chandni Chowk] INTEGER,
 [Esplanade] INTEGER, [Park Street] INTEGER, [Maidan] INTEGER, [Rabindra Sadan] INTEGER,
 [Netaji Bhavan] INTEGER, [Jatin Das Park] INTEGER, [Kalighat] INTEGER,
 [Rabindra Sarobar] INTEGER, [Mahanayak Uttam Kumar] INTEGER, [Netaji] INTEGER,
 [Masterda Surya Sen] INTEGER, [Gitanjali] INTEGER, [Kavi Nazrul] INTEGER,
 [Shahid Khudiram] INTEGER, [Kavi Subhash] INTEGER, day TEXT);

-- Each day type's departures from both ends: the first, then every gap minutes up to the last.
-- Every train runs the whole line, 2 minutes between stations.
CREATE TEMP TABLE Timetable (day TEXT, first INTEGER, gap INTEGER, last INTEGER);
INSERT INTO Timetable VALUES ('NORMAL', 420, 15, 1305), ('SATUR', 420, 20, 1300),
 ('SUN', 540, 30, 1290), ('HOLI', 540, 30, 1290);
WITH RECURSIVE Trains (day, dep) AS (SELECT day, first FROM Timetable
 UNION ALL SELECT Trains.day, dep + gap FROM Trains JOIN Timetable ON Trains.day = Timetable.day
 WHERE dep + gap <= last)
INSERT INTO Tab_NS (StartingPoint, LastPoint, [Dum Dum], [Belgachia], [Shyambazar],
 [Shobhabazar Sutanuti], [Girish Park], [Mahatma Gandhi Road], [Central], [Chandni Chowk],
 [Esplanade], [Park Street], [Maidan], [Rabindra Sadan], [Netaji Bhavan], [Jatin Das Park],
 [Kalighat], [Rabindra Sarobar], [Mahanayak Uttam Kumar], [Netaji], [Masterda Surya Sen],
 [Gitanjali], [Kavi Nazrul], [Shahid Khudiram], [Kavi Subhash], day)
 SELECT 1, 23, dep, dep + 2, dep + 4, dep + 6, dep + 8, dep + 10, dep + 12, dep + 14, dep + 16,
  dep + 18, dep + 20, dep + 22, dep + 24, dep + 26, dep + 28, dep + 30, dep + 32, dep + 34,
  dep + 36, dep + 38, dep + 40, dep + 42, dep + 44, day FROM Trains
 UNION ALL
 SELECT 23, 1, dep + 44, dep + 42, dep + 40, dep + 38, dep + 36, dep + 34, dep + 32, dep + 30,
  dep + 28, dep + 26, dep + 24, dep + 22, dep + 20, dep + 18, dep + 16, dep + 14, dep + 12,
  dep + 10, dep + 8, dep + 6, dep + 4, dep + 2, dep, day FROM Trains;

-- Stops is "{Stop A}|{Stop B}|...", in route order. A type naming a tram is a tram.
CREATE TABLE Tab_Bus (Id INTEGER PRIMARY KEY, Route_No TEXT, Stops TEXT, Bus_Type TEXT);
INSERT INTO Tab_Bus VALUES
 (1, '12C/1', '{Dunlop}|{Shyambazar}|{Sealdah}|{Esplanade}', 'Private'),
 (2, '215A', '{Esplanade}|{Park Street}|{Gariahat}|{Jadavpur}', 'Private'),
 (3, 'S9', '{Howrah Station}|{Esplanade}|{Park Street}|{Ballygunge}', 'Government'),
 (4, 'AC1', '{Howrah Station}|{Sealdah}|{Salt Lake}', 'AC'),
 (5, '36', '{Esplanade}|{Khidirpur}', 'Tram');

-- Every stop that a route lists, once, as "{Name}".
CREATE TABLE Tab_Stops (Id INTEGER PRIMARY KEY, Stops TEXT);
INSERT INTO Tab_Stops (Stops) VALUES ('{Ballygunge}'), ('{Dunlop}'), ('{Esplanade}'),
 ('{Gariahat}'), ('{Howrah Station}'), ('{Jadavpur}'), ('{Khidirpur}'), ('{Park Street}'),
 ('{Salt Lake}'), ('{Sealdah}'), ('{Shyambazar}');

CREATE TABLE Tab_Cabs (Id INTEGER PRIMARY KEY, Name TEXT, Phone TEXT);
INSERT INTO Tab_Cabs VALUES (1, 'City Radio Taxi', '03340001111'),
 (2, 'Airport Cab Service', '03340002222'), (3, 'Yellow Taxi Helpline', '03340003333');

-- Number may hold several numbers, comma-separated. Type is the group header.
CREATE TABLE Tab_Numbers (Id INTEGER PRIMARY KEY, Name TEXT, Number TEXT, Type TEXT);
INSERT INTO Tab_Numbers VALUES (1, 'Police', '100', 'Emergency'),
 (2, 'Fire Brigade', '101', 'Emergency'), (3, 'Ambulance', '102', 'Emergency'),
 (4, 'Railway Enquiry', '139', 'Travel'),
 (5, 'Howrah Station Enquiry', '03326380001,03326380002', 'Travel'),
 (6, 'Metro Helpline', '03322260001', 'Travel');

-- Type is Mall, Hall, Pin, Tour, Bank or Eat. Phone may hold several comma-separated numbers
-- and is never null; Description may hold a literal backslash-n.
CREATE TABLE Tab_Address (Id INTEGER PRIMARY KEY, Title TEXT, Address TEXT, Area TEXT, Phone TEXT,
 Type TEXT, Description TEXT);
INSERT INTO Tab_Address VALUES
 (1, 'South City Mall', '375 Prince Anwar Shah Road, Kolkata 700068', 'Jadavpur', '03340101010',
  'Mall', 'Shops, food court and a multiplex.\nOpen 11 am to 9:30 pm.'),
 (2, 'City Centre', 'DC Block, Sector 1, Salt Lake, Kolkata 700064', 'Salt Lake',
  '03340202020,03340202021', 'Mall', 'Open 11 am to 9 pm.'),
 (3, 'Nandan', '1/1 AJC Bose Road, Kolkata 700020', 'Rabindra Sadan', '03340303030', 'Hall',
  'Film centre beside Rabindra Sadan.'),
 (4, 'Priya Cinema', '82 Rashbehari Avenue, Kolkata 700026', 'Deshapriya Park', '03340404040',
  'Hall', NULL),
 (5, 'Park Street', '700016', 'Kolkata', '', 'Pin', NULL),
 (6, 'Salt Lake Sector 1', '700064', 'Bidhannagar', '', 'Pin', NULL),
 (7, 'Victoria Memorial', '1 Queens Way, Kolkata 700071', 'Maidan', '03340505050', 'Tour',
  'Marble museum and gardens.\nClosed on Mondays.'),
 (8, 'Howrah Bridge', 'Strand Road, Kolkata 700001', 'Burrabazar', 'NA', 'Tour',
  'Cantilever bridge over the Hooghly.'),
 (9, 'State Bank Main Branch', '1 Strand Road, Kolkata 700001', 'BBD Bag', '03340606060', 'Bank',
  'Open 10 am to 4 pm, Monday to Friday.'),
 (10, 'City Cooperative Bank', '12 Park Street, Kolkata 700016', 'Park Street', '03340707070',
  'Bank', ''),
 (11, 'Park Street Rolls', '20 Park Street, Kolkata 700016', 'Park Street', '03340808080', 'Eat',
  'Kathi rolls.\nOpen till midnight.'),
 (12, 'Esplanade Food Court', '5 Chowringhee Road, Kolkata 700013', 'Esplanade', '03340909090',
  'Eat', 'Snacks and sweets.');
