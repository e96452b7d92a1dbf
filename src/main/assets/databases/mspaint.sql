-- Source of the bundled database mspaint.jpg (read by app.textstore.FontDatabase through
-- SQLiteAssetHelper, version 30). Rebuild it in this folder with:
--   rm -f mspaint.jpg && sqlite3 mspaint.jpg < mspaint.sql
-- Font rows here are those FontDatabase only updates; it inserts its ten own definitions itself.
PRAGMA user_version = 30;

CREATE TABLE font (id INTEGER PRIMARY KEY, name TEXT NOT NULL, desc TEXT, type TEXT,
    word_count INTEGER, is_locked INTEGER, char_set TEXT, pen_type TEXT, sort_order INTEGER);
CREATE TABLE text_category (id INTEGER PRIMARY KEY, name TEXT NOT NULL, sort_order INTEGER);
CREATE TABLE text_item (id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL, title TEXT,
    author TEXT, content TEXT, char_count INTEGER);
CREATE TABLE custom_text (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT,
    char_count INTEGER, created_at INTEGER);

INSERT INTO font VALUES (4, 'yanti_fj', '颜真卿楷书', '楷書', 20975, 0, '简繁', '毛笔', 2);
INSERT INTO font VALUES (5, 'liuti_fj', '柳公权楷书', '楷書', 9678, 1, '简体', '毛笔', 3);
INSERT INTO font VALUES (6, 'outi_fj', '欧阳询楷书', '楷書', 9817, 1, '简繁', '毛笔', 4);
INSERT INTO font VALUES (7, 'shoujinti_fj', '瘦金体', '楷書', 10002, 1, '简繁', '毛笔', 5);
INSERT INTO font VALUES (8, 'qigongti_fj', '启功体', '楷書', 10073, 1, '简繁', '毛笔', 6);
INSERT INTO font VALUES (9, 'wangxizhi_fj', '王羲之行书', '行書', 9946, 1, '简繁', '毛笔', 7);

INSERT INTO text_category VALUES (1, '唐诗', 1);
INSERT INTO text_category VALUES (2, '蒙学', 2);
INSERT INTO text_category VALUES (3, '论语', 3);

INSERT INTO text_item VALUES (1, 1, '静夜思', '李白', '床前明月光，疑是地上霜。举头望明月，低头思故乡。', 20);
INSERT INTO text_item VALUES (2, 1, '春晓', '孟浩然', '春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。', 20);
INSERT INTO text_item VALUES (3, 1, '登鹳雀楼', '王之涣', '白日依山尽，黄河入海流。欲穷千里目，更上一层楼。', 20);
INSERT INTO text_item VALUES (4, 2, '三字经（节选）', '王应麟', '人之初，性本善。性相近，习相远。苟不教，性乃迁。教之道，贵以专。', 24);
INSERT INTO text_item VALUES (5, 2, '千字文（节选）', '周兴嗣', '天地玄黄，宇宙洪荒。日月盈昃，辰宿列张。寒来暑往，秋收冬藏。', 24);
INSERT INTO text_item VALUES (6, 3, '学而', '孔子', '学而时习之，不亦说乎？有朋自远方来，不亦乐乎？人不知而不愠，不亦君子乎？', 30);
INSERT INTO text_item VALUES (7, 3, '为政', '孔子', '温故而知新，可以为师矣。', 10);
